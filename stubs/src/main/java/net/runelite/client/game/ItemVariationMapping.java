// Stand-in for the client's ItemVariationMapping: the world's item variations, else the item alone.
package net.runelite.client.game;

import java.util.Collection;
import java.util.List;

import net.unethicalite.client.Static;

public class ItemVariationMapping {
    public static Collection<Integer> getVariations(int itemId) {
        return Static.getClient().getVariations().getOrDefault(itemId, List.of(itemId));
    }
}
