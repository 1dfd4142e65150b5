// Stand-in for the game client's TileObject.
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject implements Locatable {
    private int id;
    private String name;
    private WorldPoint worldLocation;

    public void interact(String action) {
        Static.getClient().act(action + " " + name);
    }
}
