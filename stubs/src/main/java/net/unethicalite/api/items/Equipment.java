// Stand-in for the automation layer's Equipment.
package net.unethicalite.api.items;

import java.util.stream.IntStream;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment {
    public static boolean contains(int... ids) {
        return Static.getClient().getEquipment().values().stream()
                .anyMatch(item -> IntStream.of(ids).anyMatch(id -> id == item.getId()));
    }

    public static boolean containsAllOf(int... ids) {
        return IntStream.of(ids).allMatch(Equipment::contains);
    }

    public static Item fromSlot(EquipmentInventorySlot slot) {
        return Static.getClient().getEquipment().get(slot);
    }
}
