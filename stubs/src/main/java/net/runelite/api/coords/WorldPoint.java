// Stand-in for the game client's WorldPoint: a tile; regions are 64 by 64 tiles.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import lombok.Value;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

@Value
public class WorldPoint {
    int x;
    int y;
    int plane;

    public int getRegionID() {
        return (x >> 6) << 8 | y >> 6;
    }

    public WorldPoint dx(int d) {
        return new WorldPoint(x + d, y, plane);
    }

    public WorldPoint dy(int d) {
        return new WorldPoint(x, y + d, plane);
    }

    public int distanceTo(WorldPoint other) {
        return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
    }

    public int distanceTo(Locatable other) {
        return distanceTo(other.getWorldLocation());
    }

    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public double distanceTo2DHypotenuse(WorldPoint other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    public WorldArea createWorldArea(int size) {
        return createWorldArea(size, size);
    }

    public WorldArea createWorldArea(int width, int height) {
        return new WorldArea(x, y, width, height, plane);
    }

    public boolean isInScene(Client client) {
        // Checks the region list here, whereas RuneLite compares the tile with the scene's base
        // and size.
        return IntStream.of(client.getMapRegions()).anyMatch(region -> region == getRegionID());
    }

    // the template tile of a tile in the instance
    public static WorldPoint fromLocalInstance(Client client, LocalPoint point) {
        // Plain offset here; RuneLite maps through template chunks and rotation.
        return new WorldPoint(point.getX() - client.getOffsetX(), point.getY() - client.getOffsetY(), client.getPlane());
    }

    // the tiles of the instance made from a template tile
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        // One tile here; RuneLite can give several or none.
        return List.of(client.isInInstancedRegion() ? point.dx(client.getOffsetX()).dy(client.getOffsetY()) : point);
    }
}
