/*
 * Picks one living NPC of a fixed id and walks the player to the tile two steps along y from it,
 * staying put if already there. Normally the least healthy NPC is chosen. For two ticks after a
 * graphics object with a fixed id appears, the next healthier one is chosen instead.
 * onGraphicsObjectCreated records that tick in lastGraphicsTick, which execute reads on each run.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Hiding behind pillar", priority = 50, blocking = true, register = true)
public class PillarHideTask extends BaseTask {

    /**
     * Tick of the latest matching graphics object; it stays 0 until one is seen.
     */
    private int lastGraphicsTick;
    private static final int npcId = 0x2FB1;

    /**
     * Returns false when no living NPC of the id exists; otherwise it returns true, whether it
     * moved or was already in place.
     */
    @Override
    public boolean execute() {

        var npcs = getNpcs();
        if (npcs.isEmpty())
            return false;

        // The healthiest living NPC, used only as the reference point when breaking health ties by
        // distance.
        var max = npcs.stream()
                .filter(n -> !n.isDead())
                .max(Comparator.comparingInt(NPC::getHealthRatio))
                .orElse(null);
        if (max == null)
            return false;

        // select the lowest hp npc.
        // if there are multiple at the same hp then select the one closest to the max health one.
        var target = npcs.stream()
                .filter(n -> !n.isDead())
                .min(Comparator.comparingInt(NPC::getHealthRatio)
                        .thenComparingInt(n -> n.distanceTo(max)))
                .orElse(null);
        if (target == null)
            return false;

        var best = target;

        // if the graphics object appeared within the last two ticks then move to the next npc
        if (client.getTickCount() - lastGraphicsTick < 2) {

            // Takes the least healthy NPC strictly healthier than target, with ties going to the
            // one nearest max; with ratios 10, 30 and 50 and target at 10, the 30 one is picked,
            // and with none healthier target is kept.
            best = npcs.stream()
                    .filter(n -> !n.isDead())
                    .filter(n -> n.getHealthRatio() > target.getHealthRatio())
                    .min(Comparator.comparingInt(NPC::getHealthRatio)
                            .thenComparingInt(n -> n.distanceTo(max)))
                    .orElse(target);
        }

        var npcLoc = best.getWorldLocation();

        var hidingPoint = npcLoc.dy(2);

        // Already on the hiding tile, so no new destination is set.
        if (Players.getLocal().getWorldLocation().equals(hidingPoint)) {
            return true;
        }

        Movement.setDestination(hidingPoint);

        return true;
    }

    private List<NPC> getNpcs() {
        return NPCs.getAll(npcId);
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event) {
        // Only this graphics id updates the tick; all other graphics objects are ignored.
        if (event.getGraphicsObject().getId() == 0x993) {
            lastGraphicsTick = client.getTickCount();
        }
    }
}
