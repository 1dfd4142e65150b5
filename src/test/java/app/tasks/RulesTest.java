/*
 * Checks the rules the tasks share: when fight tasks and banking tasks act, how sleep counts
 * ticks, and how TaskContext keeps the boss. Banking is turned off before each test because Task's
 * flag is static.
 */
package app.tasks;

import static app.tasks.World.FIGHT;
import static app.tasks.World.SHARK;
import static app.tasks.World.npc;
import static app.tasks.World.run;
import static app.tasks.World.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.client.Launcher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rules that the jobs rest on.
class RulesTest {
    /**
     * Run off, 40 of 99 hitpoints and a shark, which is enough to make the fight tasks act.
     */
    static final String HUNGRY = "{'runEnabled': false, 'boostedLevels': {'HITPOINTS': 40}, 'inventory': [" + SHARK + "]}";

    @BeforeEach
    void notBanking() {
        Task.setBanking(false);
    }

    @Test
    void baseTaskActsOnlyInTheFight() {
        // Inside the fight, both the run toggle and eating happen; each world in the loop (outside
        // the instance, in a house, or with the boss dead) must make them do nothing.
        assertTrue(run(start(FIGHT, HUNGRY), 1).containsAll(List.of("toggle run", "Eat Shark")));
        String deadBoss = "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6310, ", 'dead': true") + "]}";
        for (String away : List.of("{'inInstancedRegion': false}", "{'inHouse': true}", deadBoss)) {
            assertEquals(List.of(), run(start(FIGHT, HUNGRY, away), 1), away);
        }

        // away from the fight for a tick, the attack forgets its cooldown
        Launcher launcher = start(FIGHT, "{'events': [{'tick': 1, 'type': 'NpcChanged', 'index': 0, 'id': 12205}]}");
        // The boss change lands on this tick, then one tick passes in a house.
        launcher.tick();
        launcher.client.setInHouse(true);
        launcher.tick();
        launcher.client.setInHouse(false);
        assertTrue(run(launcher, 1).contains("cast ICE_BARRAGE on Whisperer"));
    }

    @Test
    void task2RunsOnlyWhileBanking() {
        // HealTask would eat at 40, but banking is off, and outside the instance the fight tasks
        // stay idle too.
        assertEquals(List.of(), run(start(FIGHT, HUNGRY, "{'inInstancedRegion': false}"), 1));
    }

    @Test
    void sleepLastsTheGivenTicks() {
        Launcher launcher = start(FIGHT);
        ActionTask task = launcher.injector.getInstance(ItemStats.class);
        // A new task's wake tick is 0, so it is done at once.
        assertTrue(task.isDone());
        // The wake tick is the current count plus 2: one tick later the task is still asleep, and
        // after the second it is done.
        task.sleep(2);
        launcher.tick();
        assertFalse(task.isDone());
        launcher.tick();
        assertTrue(task.isDone());
    }

    @Test
    void taskContextRemembersTheBossUntilReset() {
        // A dead boss at y 6310 and a live one at 6320; from the player at 6300, the dead one is
        // nearest.
        Launcher launcher = start(FIGHT, "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6310, ", 'dead': true") + ", "
                + npc(12206, "'Whisperer'", 2330, 6320, "") + "]}");
        TaskContext context = launcher.injector.getInstance(TaskContext.class);
        // shouldLoot reads only the cached boss, so it is false before any lookup.
        assertFalse(context.shouldLoot());
        NPC boss = context.getBoss();
        assertTrue(context.shouldLoot());
        assertNull(context.getTarget());

        // Changing the cached NPC's id leaves the cache in place.
        boss.setId(1);
        assertSame(boss, context.getBoss());
        // After reset the search runs again; the first NPC no longer has a boss id, so the live
        // one at 6320 is found, which makes it the target and ends looting.
        context.reset();
        assertSame(launcher.client.getNpcs().get(1), context.getTarget());
        assertFalse(context.shouldLoot());
    }
}
