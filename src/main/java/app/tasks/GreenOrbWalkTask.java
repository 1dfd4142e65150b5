package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Walking on green orbs",
        priority = 50,
        blocking = true
)
public class GreenOrbWalkTask extends BaseTask {
    private static final int orbObjectId = 47573;
    private static final int orbObjectIdFallback = orbObjectId;

    @Override
    public boolean execute() {
        if (!RealmState.isActive()) return false;

        Player local = Players.getLocal();
        List<WorldPoint> areaTiles = local.getWorldLocation()
                .dx(-2).dy(-2)
                .createWorldArea(5, 5)
                .toWorldPointList()
                .stream()
                .filter(Reachable::isWalkable)
                .collect(Collectors.toList());

        // orb inside the area that lies farthest from the anchor, else the nearest orb
        var orb = TileObjects
                .getAll(orbObjectId)
                .stream()
                .filter(pt -> areaTiles.contains(pt.getWorldLocation()))
                .max(Comparator.comparingDouble(o -> o.getWorldLocation().distanceTo2DHypotenuse(RealmState.getAnchor().getWorldLocation())))
                .orElse(TileObjects.getNearest(orbObjectId));

        if (orb == null) return false;

        if (orb.distanceTo(local) <= 2) {
            WorldPoint wp = orb.getWorldLocation();
            if (Players.getLocal().isMoving()) {
                var nextOrb = TileObjects
                        .getAll(orbObjectId)
                        .stream()
                        .filter(pt -> areaTiles.contains(pt.getWorldLocation()))
                        .filter(o -> o != orb)
                        .max(Comparator.comparingDouble(o -> o.getWorldLocation().distanceTo2DHypotenuse(RealmState.getAnchor().getWorldLocation())))
                        .orElse(null);
                if (nextOrb != null) {
                    wp = nextOrb.getWorldLocation();
                }
            }
            Movement.setDestination(wp);
        } else {
            WorldPoint pt = areaTiles.stream().filter(wpt -> TileObjects.getAll(o -> o.getWorldLocation().equals(wpt)).isEmpty())
                    .min(Comparator.comparingDouble(o -> o.distanceTo2DHypotenuse(orb.getWorldLocation())))
                    .orElse(null);
            if (pt == null) return false;
            Movement.setDestination(pt);
        }

        return true;
    }
}
