/*
 * Answers where the local player is in map-region terms. getRegionId normally uses the player's
 * world point. Inside an instance, it maps the local position through
 * WorldPoint.fromLocalInstance, and isInRegion compares against that result. containsMapRegion
 * scans the client's loaded regions, and findNearestWorldPoint turns a region point into the
 * closest instance tile on the player's plane.
 */
package app.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionChecker {

    @Inject
    private Client client;

    public boolean isInRegion(int id) {
        return getRegionId() == id;
    }

    public int getRegionId() {
        var wp = client.getLocalPlayer().getWorldLocation();
        var lp = client.getLocalPlayer().getLocalLocation();

        // Inside an instance the raw world point belongs to the instance copy, so the id is taken
        // from the mapped point instead.
        if (client.isInInstancedRegion()) {
            var instanceWp = WorldPoint.fromLocalInstance(client, lp);
            return instanceWp.getRegionID();
        }
        return wp.getRegionID();
    }

    public boolean containsMapRegion(int region) {

        var regions = client.getMapRegions();
        // Linear scan that returns on the first loaded region equal to the requested one.
        for (int loadedRegion : regions) {
            if (loadedRegion == region)
                return true;
        }
        return false;
    }

    /**
     * Returns null when no instance copy of the point lies on the player's current plane;
     * otherwise it returns the copy nearest the local player.
     */
    public WorldPoint findNearestWorldPoint(RegionPoint regionPoint) {
        Client client = Static.getClient();
        var wp = regionPoint.toWorld();
        return WorldPoint.toLocalInstance(client, wp).stream()
                .filter(point -> point.getPlane() == client.getPlane())
                .min(Comparator.comparingInt(point -> point.distanceTo(Players.getLocal())))
                .orElse(null);

    }

}
