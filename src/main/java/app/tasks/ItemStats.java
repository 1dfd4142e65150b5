/*
 * Sums the inventory's value as price times quantity on each run and keeps it for the value
 * getter; run never reports acting. A static helper asks the client whether it is in an instanced
 * region.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Singleton;

import lombok.Getter;

import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Counting item value")
@Singleton
public class ItemStats extends ActionTask {

    @Getter
    private int value;

    public static boolean isInInstancedRegion() {
        return Static.getClient().isInInstancedRegion();
    }

    @Override
    public boolean run() {
        // The test's 3 items at 900, plus 5 items with no listed price, give 2700.
        value = Inventory.getAll().stream()
                .mapToInt(item -> Prices.getItemPrice(item.getId()) * item.getQuantity())
                .sum();
        return false;
    }
}
