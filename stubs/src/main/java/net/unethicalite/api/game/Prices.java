// Stand-in for the automation layer's Prices: the world's prices; an item without one is worth nothing.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Prices {
    public static int getItemPrice(int id) {
        return Static.getClient().getPrices().getOrDefault(id, 0);
    }
}
