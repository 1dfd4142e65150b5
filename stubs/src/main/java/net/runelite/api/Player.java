// Stand-in for the game client's Player.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.unethicalite.client.Static;

public class Player extends Actor {
    public LocalPoint getLocalLocation() {
        // Keeps world tiles here, not RuneLite's scene units.
        return new LocalPoint(getWorldLocation().getX(), getWorldLocation().getY());
    }

    public boolean isMoving() {
        return Static.getClient().getDestination() != null;
    }
}
