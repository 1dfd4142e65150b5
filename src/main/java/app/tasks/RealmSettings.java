/*
 * Records whether the shadow realm is active, meaning any NPC with the soul id or any object with
 * the orb id is present, into the static RealmState along with the context's boss as anchor.
 * onGameTick runs it for each tick event it receives, and run never reports acting.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Tracking shadow realm")
@Singleton
public class RealmSettings extends ActionTask {

    private static final int soulId = 12212;
    private static final int orbObjectId = 47573;

    @Inject
    private TaskContext context;

    @Subscribe
    public void onGameTick(GameTick tick) {
        run();
    }

    @Override
    public boolean run() {
        boolean active = !NPCs.getAll(soulId).isEmpty() || !TileObjects.getAll(orbObjectId).isEmpty();
        // getBoss caches the first boss found, so the anchor stays that NPC until the context is
        // reset.
        RealmState.set(active, context.getBoss());
        return false;
    }

    /**
     * Clears both the flag and the anchor.
     */
    public void reset() {
        RealmState.set(false, null);
    }
}
