// Stand-in for the game client's NPC.
package net.runelite.api;

import lombok.Getter;

import net.unethicalite.client.Static;

@Getter
public class NPC extends Actor {
    private boolean dead;
    private String overheadText;
    private int healthRatio;

    public void interact(String action) {
        Client client = Static.getClient();
        client.act(action + " " + getName());
        client.getLocalPlayer().setInteracting(this);
    }
}
