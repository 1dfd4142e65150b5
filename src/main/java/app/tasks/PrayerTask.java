package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Handling prayers",
        priority = Integer.MAX_VALUE
)
public class PrayerTask extends BaseTask {

    @Override
    public boolean run() {
        boolean ret = super.run();

        if(!ret) {
            Prayers.disableAll();
        }

        return ret;
    }

    private Prayer choosePrayer() {
        Prayer bestPrayer;

        boolean augury = Vars.getBit(5452) > 0;
        int prayer = Skills.getLevel(Skill.PRAYER);

        if(augury && prayer >= 77) {
            bestPrayer = Prayer.AUGURY;
        }
        else {
            bestPrayer = Prayer.MYSTIC_MIGHT;
        }

        return bestPrayer;
    }

    @Override
    public boolean execute() {
        List<Prayer> prayers = new ArrayList<>();
        prayers.add(context.getProtectionPrayer());
        prayers.add(choosePrayer());

        boolean flick = Prayers.flick(prayers);
        if(flick) {
            sleep(1);
        }

        return true;
    }

}
