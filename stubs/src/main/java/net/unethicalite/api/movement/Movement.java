// Stand-in for the automation layer's Movement: the player reaches the destination at the end of the tick.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
    public static boolean isRunEnabled() {
        return Static.getClient().isRunEnabled();
    }

    public static void toggleRun() {
        Client client = Static.getClient();
        client.setRunEnabled(!client.isRunEnabled());
        client.act("toggle run");
    }

    public static void setDestination(WorldPoint destination) {
        Static.getClient().setDestination(destination);
        Static.getClient().act("move to " + destination);
    }

    public static void walkTo(WorldPoint destination) {
        Static.getClient().setDestination(destination);
        Static.getClient().act("walk to " + destination);
    }
}
