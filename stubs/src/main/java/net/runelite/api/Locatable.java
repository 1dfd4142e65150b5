// Stand-in for the game client's Locatable.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {
    /**
     * RuneLite's Locatable also declares getLocalLocation, which this stub leaves out.
     */
    WorldPoint getWorldLocation();

    default int getWorldY() {
        return getWorldLocation().getY();
    }

    default int distanceTo(Locatable other) {
        return getWorldLocation().distanceTo(other);
    }
}
