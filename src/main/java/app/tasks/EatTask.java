/*
 * Eats the first inventory item with an Eat action once boosted hitpoints drop to half the base
 * level or lower, and reports whether it ate; its TaskDesc makes it priority 60 and blocking.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating", priority = 60, blocking = true)
public class EatTask extends BaseTask {

    @Override
    public boolean execute() {
        Item food = Inventory.getFirst(item -> item.hasAction("Eat"));
        // Integer division sets the limit: with base 99 it is 49, so 49 eats and 50 does not.
        if (food == null || Skills.getBoostedLevel(Skill.HITPOINTS) > Skills.getLevel(Skill.HITPOINTS) / 2) {
            return false;
        }

        food.interact("Eat");
        return true;
    }
}
