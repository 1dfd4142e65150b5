// Stand-in for the client's saved bank loadout: the equipment ids and inventory item ids of a trip.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.Getter;

import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@Getter
public class BankLoadout {
    private EquipmentSetup equipmentSetup = new EquipmentSetup();
    private int[] inventory = {};

    public boolean needsToBank() {
        return !missing().isEmpty();
    }

    // the ids neither worn nor in the inventory
    public List<Integer> missing() {
        return IntStream.concat(IntStream.of(equipmentSetup.ids), IntStream.of(inventory))
                .filter(id -> !Equipment.contains(id) && Inventory.getFirst(id) == null)
                .boxed()
                .collect(Collectors.toList());
    }

    @Getter
    public static class EquipmentSetup {
        private int[] ids = {};
    }
}
