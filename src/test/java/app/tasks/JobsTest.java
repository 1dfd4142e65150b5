/*
 * Each test builds a world from JSON parts with World.start, advances it with World.run or
 * Launcher.tick, and checks the client's logged actions or shared state. World.run returns every
 * action logged since the launcher started, not only those of its own ticks, so a second run on
 * the same launcher still lists the first run's actions. Task's banking flag and RealmState are
 * static and outlive each test, which is why notBanking turns banking off before every test and
 * tests that need banking set it themselves.
 */
package app.tasks;

import static app.tasks.World.FIGHT;
import static app.tasks.World.SHARK;
import static app.tasks.World.STAFF;
import static app.tasks.World.npc;
import static app.tasks.World.run;
import static app.tasks.World.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.runelite.api.Prayer;
import net.runelite.client.Launcher;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// One test a job of SquireWhisperer, through the plug-in as the start class loads it.
class JobsTest {
    /**
     * An object with the orb id that RealmSettings watches for, enough to make the realm count as
     * active.
     */
    static final String ORB = "{'objects': [{'id': 47573, 'name': 'Orb', 'worldLocation': {'x': 2331, 'y': 6300}}]}";
    /**
     * Later parts replace earlier fields, so after FIGHT this puts the player outside an instanced
     * region.
     */
    static final String OUTSIDE = "{'inInstancedRegion': false}";

    @BeforeEach
    void notBanking() {
        Task.setBanking(false);
    }

    @Test
    void startAndStop() {
        Launcher launcher = start(FIGHT, ORB);
        // Counts distinct classes, so the plug-in must register 21 different task types.
        assertEquals(21, launcher.plugin.getManager().getTasks().stream().map(Object::getClass).distinct().count());
        // One tick lets RealmSettings see the orb.
        launcher.tick();
        assertTrue(RealmState.isActive());

        // Shutting down must remove the overlay, and a restart must add exactly one back with the
        // realm reported inactive again.
        launcher.plugin.shutDown();
        assertTrue(launcher.overlayManager.getOverlays().isEmpty());
        launcher.plugin.startUp();
        assertEquals(1, launcher.overlayManager.getOverlays().size());
        assertFalse(RealmState.isActive());
    }

    @Test
    void infoBoxShowsTheCurrentTaskAndItemValue() {
        // Two items of id 385 at price 900 give a value of 1800.
        Launcher launcher = start(FIGHT, "{'inventory': [{'id': 385, 'quantity': 2}], 'prices': {'385': 900}}");
        launcher.tick();
        OverlayPanel infoBox = (OverlayPanel) launcher.overlayManager.getOverlays().get(0);

        // The panel must draw with a positive height before its lines are read.
        assertTrue(infoBox.render(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics()).height > 0);
        List<String> values = infoBox.getPanelComponent().getChildren().stream()
                .filter(LineComponent.class::isInstance).map(line -> ((LineComponent) line).getRight())
                .collect(Collectors.toList());
        // Six lines in all, and their right-hand values include the task name and the 1800 total.
        assertEquals(6, values.size());
        assertTrue(values.containsAll(List.of("Attacking Whisperer", "1800")), values.toString());
    }

    @Test
    void withdrawItems() {
        // Banking with no loadout set: nothing is withdrawn and banking stays on.
        Task.setBanking(true);
        assertEquals(List.of(), run(start(FIGHT, OUTSIDE), 1));
        assertTrue(Task.isBanking());

        // With a loadout that asks for id 385 in the inventory and a shark in the bank, one tick
        // withdraws it and empties the bank, and the next tick ends banking.
        Launcher launcher = start(FIGHT, OUTSIDE, "{'bankLoadout': {'inventory': [385]}, 'bank': [" + SHARK + "]}");
        assertEquals(List.of("withdraw Shark"), run(launcher, 1));
        assertTrue(launcher.client.getBank().isEmpty());
        launcher.tick();
        assertFalse(Task.isBanking());
    }

    @Test
    void healTask() {
        // At 98 of 99 hitpoints only HealTask eats, because EatTask waits for 49 or less; the
        // exact list shows that nothing else acted.
        Task.setBanking(true);
        assertEquals(List.of("Eat Shark"), run(start(FIGHT, OUTSIDE, "{'boostedLevels': {'HITPOINTS': 98}, 'inventory': [" + SHARK + "]}"), 1));
    }

    @Test
    void teleportTask() {
        Task.setBanking(true);
        // The tablet is broken inside the instance; with OUTSIDE, the instanced-region check stops
        // TeleportTask.
        String tablet = "{'inventory': [{'id': 8013, 'name': 'Teleport tablet', 'actions': ['Break']}]}";
        assertTrue(run(start(FIGHT, tablet), 1).contains("Break Teleport tablet"));
        assertEquals(List.of(), run(start(FIGHT, OUTSIDE, tablet), 1));
    }

    @Test
    void walkToBoss() {
        // The player starts far from the fight, so each world below checks one leg of the way
        // there.
        String away = "{'localPlayer': {'worldLocation': {'x': 2900, 'y': 3500}}}";
        Task.setBanking(true);
        // While banking the ship is left alone; once banking is off, the next tick interacts with
        // it, and the list holds nothing earlier because the first run logged no action.
        Launcher ship = start(away, "{'mapRegions': [11611], 'objects': [{'id': 49477, 'name': 'Ship', 'worldLocation': {'x': 2901, 'y': 3500}}]}");
        assertEquals(List.of(), run(ship, 1));
        Task.setBanking(false);
        assertEquals(List.of("null Ship"), run(ship, 1));

        // Fresh launchers: region 10595 gives a move to a fixed point, no region gives a walk, and
        // a FIGHT world outside the instance gives no action at all.
        assertEquals(List.of("move to WorldPoint(x=2656, y=6375, plane=0)"), run(start(away, "{'mapRegions': [10595]}"), 1));
        assertEquals(List.of("walk to WorldPoint(x=2998, y=3494, plane=0)"), run(start(away), 1));
        assertEquals(List.of(), run(start(FIGHT, OUTSIDE), 1));
    }

    @Test
    void potionTask() {
        // Prayer at 24 of 99 is at PotionTask's limit of 99 / 4 = 24, so it drinks.
        String potion = "{'inventory': [{'id': 2434, 'name': 'Prayer potion(4)', 'actions': ['Drink']}], 'boostedLevels': {'PRAYER': 24}}";
        assertTrue(run(start(FIGHT, potion), 1).contains("Drink Prayer potion(4)"));
    }

    @Test
    void attackingWhisperer() {
        // At tick 2 the first NPC turns into id 12205, another of TaskContext's boss ids.
        Launcher launcher = start(FIGHT, "{'events': [{'tick': 2, 'type': 'NpcChanged', 'index': 0, 'id': 12205}]}");
        // Four ticks give one interaction with the Whisperer and the fifth adds the barrage; the
        // second list repeats the first action because run returns the whole log.
        assertEquals(List.of("null Whisperer"), bossActions(run(launcher, 4)));
        assertEquals(List.of("null Whisperer", "cast ICE_BARRAGE on Whisperer"), bossActions(run(launcher, 1)));
    }

    /**
     * Keeps only the actions whose text ends with the boss's name.
     */
    private static List<String> bossActions(List<String> actions) {
        return actions.stream().filter(action -> action.endsWith("Whisperer")).collect(Collectors.toList());
    }

    @Test
    void prayerTask() {
        // Varbit 5452 at 1 brings Augury and its absence brings Mystic Might; magic protection is
        // on in both cases.
        Launcher augury = start(FIGHT, "{'varbits': {'5452': 1}}");
        run(augury, 1);
        assertEquals(Set.of(Prayer.PROTECT_FROM_MAGIC, Prayer.AUGURY), augury.client.getPrayers());
        Launcher mystic = start(FIGHT);
        run(mystic, 1);
        assertEquals(Set.of(Prayer.PROTECT_FROM_MAGIC, Prayer.MYSTIC_MIGHT), mystic.client.getPrayers());

        // Outside the instance an active Augury is switched off, and no prayer stays on.
        Launcher outside = start(FIGHT, OUTSIDE, "{'prayers': ['AUGURY']}");
        run(outside, 1);
        assertTrue(outside.client.getPrayers().isEmpty());
    }

    @Test
    void disturbingOddFigure() {
        // An NPC with id 12211 and a null name stands two tiles from the player, beside the boss.
        String figure = "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6310, "") + ", " + npc(12211, "null", 2331, 6302, "") + "]}";
        assertTrue(run(start(FIGHT, figure), 1).contains(" null"));
    }

    @Test
    void dodgingTentaclesStaysWithoutTentacles() {
        // With a staff worn and no tentacle NPCs, two ticks bring no move.
        assertTrue(run(start(FIGHT, STAFF), 2).stream().noneMatch(action -> action.startsWith("move to")));
    }

    @Test
    void meleeRangeTask() {
        // Three tiles south of the boss at y 6310; the expected move goes to y 6308, two tiles
        // from it.
        String close = "{'localPlayer': {'worldLocation': {'x': 2330, 'y': 6307}}}";
        assertTrue(run(start(FIGHT, STAFF, close), 1).contains("move to WorldPoint(x=2330, y=6308, plane=0)"));

        // After the chat message at tick 1, five ticks pass without a move and the sixth brings
        // one; because the log is cumulative, the later check sees that sixth tick.
        Launcher chat = start(FIGHT, STAFF, close, "{'events': [{'tick': 1, 'type': 'ChatMessage', 'message': 'the ground shakes'}]}");
        assertTrue(run(chat, 5).stream().noneMatch(action -> action.startsWith("move to")));
        assertTrue(run(chat, 1).stream().anyMatch(action -> action.startsWith("move to")));
    }

    @Test
    void imbuedHeartTask() {
        // A heart whose only action is null; the interaction is expected unless varbit 5361 is 3.
        String heart = "{'inventory': [{'id': 20724, 'name': 'Imbued heart', 'actions': [null]}]}";
        assertTrue(run(start(FIGHT, heart), 1).contains("null Imbued heart"));
        assertFalse(run(start(FIGHT, heart, "{'varbits': {'5361': 3}}"), 1).contains("null Imbued heart"));
    }

    @Test
    void eatTask() {
        // 49 is exactly 99 / 2, EatTask's limit, so it eats.
        assertTrue(run(start(FIGHT, "{'boostedLevels': {'HITPOINTS': 49}, 'inventory': [" + SHARK + "]}"), 1).contains("Eat Shark"));
    }

    @Test
    void resetTaskEquipsAVariant() {
        // The loadout wants id 6914 equipped, 26170 is a variation of it, and only 26170 is in the
        // inventory, so ResetTask interacts with that item.
        String loadout = "{'bankLoadout': {'equipmentSetup': {'ids': [6914]}}, 'variations': {'6914': [6914, 26170]},"
                + "'inventory': [{'id': 26170, 'name': 'Wand (or)', 'actions': ['', 'Drop']}]}";
        assertTrue(run(start(FIGHT, loadout), 1).contains(" Wand (or)"));
    }

    @Test
    void lootTask() {
        // A dead boss with bones worth 100 and a rune bar worth 9000 beside it; only the rune bar
        // is taken, and the dead boss keeps the fight tasks idle, as RulesTest checks, so nothing
        // else is logged.
        String loot = "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6310, ", 'dead': true") + "], 'prices': {'1': 100, '2': 9000},"
                + "'groundItems': [{'id': 1, 'name': 'Bones', 'tradable': true, 'worldLocation': {'x': 2330, 'y': 6310}},"
                + "{'id': 2, 'name': 'Rune bar', 'tradable': true, 'worldLocation': {'x': 2331, 'y': 6310}}]}";
        assertEquals(List.of("null Rune bar"), run(start(FIGHT, loot), 1));

        // With 26 sharks in the inventory, no loot is taken.
        String full = "{'inventory': [" + String.join(",", Collections.nCopies(26, SHARK)) + "]}";
        assertEquals(List.of(), run(start(FIGHT, loot, full), 1));
    }

    @Test
    void obstacleTask() {
        // With the boss's own tile blocked, the expected walk to that tile is the one ObstacleTask
        // makes.
        assertTrue(run(start(FIGHT, "{'blocked': [{'x': 2330, 'y': 6310}]}"), 1).contains("walk to WorldPoint(x=2330, y=6310, plane=0)"));
    }

    @Test
    void enterRealmTaskOnlyOutsideTheRealm() {
        // A token with an empty action, with the orb present for two ticks; it must be used
        // exactly once.
        String token = "{'inventory': [{'id': 28356, 'name': 'Token', 'actions': ['']}]}";
        List<String> actions = run(start(FIGHT, ORB, token), 2);
        assertEquals(1, Collections.frequency(actions, " Token"));
    }

    @Test
    void leaveTask() {
        // FIGHT has no food, and 49 hitpoints is at the limit, so LeaveTask turns banking on.
        run(start(FIGHT, "{'boostedLevels': {'HITPOINTS': 49}}"), 1);
        assertTrue(Task.isBanking());
    }

    @Test
    void itemStats() {
        // 3 × 900 for id 385; id 995 has no listed price and adds nothing, which leaves 2700.
        Launcher launcher = start(FIGHT, "{'inventory': [{'id': 385, 'quantity': 3}, {'id': 995, 'quantity': 5}], 'prices': {'385': 900}}");
        run(launcher, 1);
        assertEquals(2700, launcher.injector.getInstance(ItemStats.class).getValue());
    }

    @Test
    void greenOrbWalkTask() {
        // Without the orb no move is made; with it, two ticks bring a move onto the orb's tile.
        assertEquals(List.of(), run(start(FIGHT, "{'objects': []}"), 2).stream().filter(action -> action.startsWith("move to")).collect(Collectors.toList()));
        assertTrue(run(start(FIGHT, ORB), 2).contains("move to WorldPoint(x=2331, y=6300, plane=0)"));
    }

    @Test
    void ghostKillTask() {
        // A soul NPC with an empty overhead text and a projectile event for it at tick 2; over two
        // ticks it is attacked once.
        String soul = "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6320, "") + ", " + npc(12212, "'Soul'", 2332, 6302, ", 'overheadText': ''") + "],"
                + "'events': [{'tick': 2, 'type': 'ProjectileSpawned', 'index': 1}]}";
        assertEquals(1, Collections.frequency(run(start(FIGHT, soul), 2), "null Soul"));
        // no weapon: the soul is still attacked, and a projectile at it is still tracked
        String unarmed = "{'equipment': {}, 'npcs': [" + npc(12204, "'Whisperer'", 2330, 6320, "") + ", " + npc(12212, "'Soul'", 2332, 6302, "") + "]}";
        // Because later parts replace fields, the unarmed part swaps in its own npcs and empty
        // equipment but keeps the soul part's events.
        assertEquals(1, Collections.frequency(run(start(FIGHT, soul, unarmed), 2), "null Soul"));
    }

    @Test
    void pillarHideTask() {
        // Two pillars with health ratios 50 and 20, a tick count of 100, and a graphics object at
        // tick 102.
        String pillars = "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6320, "") + ", " + npc(12209, "'Pillar'", 2320, 6300, ", 'healthRatio': 50") + ", "
                + npc(12209, "'Pillar'", 2340, 6300, ", 'healthRatio': 20") + "], 'tickCount': 100, 'events': [{'tick': 102, 'type': 'GraphicsObjectCreated', 'id': 2451}]}";
        // Moves go first to the pillar at x 2340 with ratio 20, then to the one at x 2320, each at
        // y 6302, two above the pillars' 6300.
        assertEquals(List.of("move to WorldPoint(x=2340, y=6302, plane=0)", "move to WorldPoint(x=2320, y=6302, plane=0)"),
                run(start(FIGHT, pillars), 2).stream().filter(action -> action.startsWith("move to")).collect(Collectors.toList()));
    }

    @Test
    void realmSettings() {
        // With a soul present the realm is active, and its anchor is the boss, the first NPC.
        Launcher launcher = start(FIGHT, "{'npcs': [" + npc(12204, "'Whisperer'", 2330, 6320, "") + ", " + npc(12212, "'Soul'", 2332, 6302, "") + "]}");
        run(launcher, 1);
        assertTrue(RealmState.isActive());
        assertSame(launcher.client.getNpcs().get(0), RealmState.getAnchor());

        // A new world without souls or orbs clears the state; RealmState is static, so the same
        // fields are read.
        run(start(FIGHT), 1);
        assertFalse(RealmState.isActive());
    }
}
