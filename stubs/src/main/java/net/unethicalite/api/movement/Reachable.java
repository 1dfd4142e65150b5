// Stand-in for the automation layer's Reachable: the world's blocked tiles are the only obstacles.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Reachable {
    public static boolean isWalkable(WorldPoint point) {
        return !Static.getClient().getBlocked().contains(point);
    }

    public static boolean isInteractable(Locatable target) {
        return isWalkable(target.getWorldLocation());
    }
}
