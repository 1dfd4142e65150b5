/*
 * Drinks the first item with a Drink action once boosted prayer drops to a quarter of the base
 * level or lower; priority 60 and blocking, like EatTask.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 60, blocking = true)
public class PotionTask extends BaseTask {

    @Override
    public boolean execute() {
        Item potion = Inventory.getFirst(item -> item.hasAction("Drink"));
        // With base 99 the limit is 99 / 4 = 24, so 24 drinks and 25 does not.
        if (potion == null || Skills.getBoostedLevel(Skill.PRAYER) > Skills.getLevel(Skill.PRAYER) / 4) {
            return false;
        }

        potion.interact("Drink");
        return true;
    }
}
