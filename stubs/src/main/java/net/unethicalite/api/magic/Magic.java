// Stand-in for the automation layer's Magic.
package net.unethicalite.api.magic;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class Magic {
    public static void cast(Spell spell, NPC target) {
        Client client = Static.getClient();
        client.act("cast " + spell + " on " + target.getName());
        client.getLocalPlayer().setInteracting(target);
    }
}
