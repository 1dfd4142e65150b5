/*
 * Runs only while banking, because Task.run calls execute only then, and eats the first item with
 * an Eat action whenever boosted hitpoints are below the base level.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Healing")
public class HealTask extends Task {

    @Override
    protected boolean execute() {
        Item food = Inventory.getFirst(item -> item.hasAction("Eat"));
        // Any missing hitpoint is enough: with base 99, 98 eats and 99 does not.
        if (food == null || Skills.getBoostedLevel(Skill.HITPOINTS) >= Skills.getLevel(Skill.HITPOINTS)) {
            return false;
        }

        food.interact("Eat");
        return true;
    }
}
