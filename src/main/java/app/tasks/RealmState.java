package app.tasks;

import lombok.Getter;

import net.runelite.api.NPC;

// the shadow realm, as RealmSettings last saw it
public class RealmState {

    @Getter
    private static boolean active;
    @Getter
    private static NPC anchor;

    static void set(boolean active, NPC anchor) {
        RealmState.active = active;
        RealmState.anchor = anchor;
    }
}
