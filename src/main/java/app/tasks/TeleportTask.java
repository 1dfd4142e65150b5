/*
 * While banking and inside an instanced region, breaks the first item with a Break action and
 * reports acting; otherwise does nothing.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting")
public class TeleportTask extends Task {

    @Override
    protected boolean execute() {
        Item tablet = Inventory.getFirst(item -> item.hasAction("Break"));
        if (tablet == null || !ItemStats.isInInstancedRegion()) {
            return false;
        }

        tablet.interact("Break");
        return true;
    }
}
