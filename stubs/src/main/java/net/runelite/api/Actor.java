// Stand-in for the game client's Actor.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * Unlike RuneLite's Actor interface, this stub is an abstract class of plain settable fields.
 */
@Getter
@Setter
public abstract class Actor implements Locatable {
    private int id;
    private String name;
    private WorldPoint worldLocation;
    private int size = 1;
    private transient Actor interacting;

    public WorldArea getWorldArea() {
        return worldLocation.createWorldArea(size);
    }
}
