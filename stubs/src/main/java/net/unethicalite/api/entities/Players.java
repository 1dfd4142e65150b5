// Stand-in for the automation layer's Players.
package net.unethicalite.api.entities;

import java.util.Collection;
import java.util.Comparator;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().getLocalPlayer();
    }

    static <T extends Locatable> T nearest(Collection<T> candidates) {
        return candidates.stream().min(Comparator.comparingInt(candidate -> candidate.distanceTo(getLocal()))).orElse(null);
    }
}
