// Stand-in for the game client's TileItem: an item on the ground.
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileItem implements Locatable {
    private int id;
    private String name;
    private int quantity = 1;
    private boolean tradable;
    private WorldPoint worldLocation;

    public void interact(String action) {
        Static.getClient().act(action + " " + name);
    }
}
