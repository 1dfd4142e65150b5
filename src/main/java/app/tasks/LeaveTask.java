/*
 * Once no item with an Eat action is left and hitpoints are low, sets Task's shared banking flag
 * so the banking tasks take over, and reports acting.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Leaving")
public class LeaveTask extends BaseTask {

    @Override
    public boolean execute() {
        // Both must fail to stop it: any food left, or hitpoints above half (50 of 99), keeps it
        // idle.
        if (Inventory.getFirst(item -> item.hasAction("Eat")) != null
                || Skills.getBoostedLevel(Skill.HITPOINTS) > Skills.getLevel(Skill.HITPOINTS) / 2) {
            return false;
        }

        // out of food: start the next trip at the bank
        Task.setBanking(true);
        return true;
    }
}
