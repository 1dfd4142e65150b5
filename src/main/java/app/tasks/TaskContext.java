/*
 * Singleton that finds and caches the boss NPC: getBoss searches for the nearest of four ids only
 * while nothing is cached, getTarget hides a dead boss, and shouldLoot holds only for a cached
 * dead boss. reset drops the cache so the next getBoss searches again.
 */
package app.tasks;

import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Equipment;

@Singleton
public class TaskContext {

    private NPC boss;

    public NPC getBoss() {
        if (boss == null) {
            boss = NPCs.getNearest(12204, 12205, 12206, 12207);
        }
        return boss;
    }

    public NPC getTarget() {
        NPC npc = getBoss();
        return npc == null || npc.isDead() ? null : npc;
    }

    public List<NPC> getTentacles() {
        return NPCs.getAll(12208);
    }

    public Prayer getProtectionPrayer() {
        return Prayer.PROTECT_FROM_MAGIC;
    }

    public boolean shouldLoot() {
        // Reads the field rather than calling getBoss, so it stays false until something has
        // looked the boss up.
        return boss != null && boss.isDead();
    }

    // melee is allowed unless a staff or wand that the attacks cast with is worn
    public boolean isMeleeAllowed() {
        return !Equipment.contains(6914, 20560, 21006, 23626);
    }

    public void reset() {
        boss = null;
    }
}
