// Stand-in for the automation layer's Prayers.
package net.unethicalite.api.widgets;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
    public static void disableAll() {
        flick(List.of());
    }

    // makes exactly these prayers active; says whether that changed anything
    public static boolean flick(List<Prayer> prayers) {
        Client client = Static.getClient();
        Set<Prayer> wanted = EnumSet.noneOf(Prayer.class);
        wanted.addAll(prayers);
        if (wanted.equals(client.getPrayers())) {
            return false;
        }
        client.setPrayers(wanted);
        client.act("prayers " + wanted);
        return true;
    }
}
