// Stand-in for the game client's WorldArea: width by height tiles from its south-west tile.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class WorldArea {
    int x;
    int y;
    int width;
    int height;
    int plane;

    public WorldArea offset(int tiles) {
        return new WorldArea(x - tiles, y - tiles, width + 2 * tiles, height + 2 * tiles, plane);
    }

    public boolean contains(WorldPoint point) {
        return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
                && point.getY() >= y && point.getY() < y + height;
    }

    // next to the area on one side, not across a corner
    public boolean isInMeleeDistance(WorldArea other) {
        // A null area throws a NullPointerException in this stub, where RuneLite's WorldArea
        // returns false.
        return other.plane == plane && gap(x, width, other.x, other.width) + gap(y, height, other.y, other.height) == 1;
    }

    public boolean isInMeleeDistance(WorldPoint point) {
        return isInMeleeDistance(point.createWorldArea(1));
    }

    private static int gap(int start, int length, int otherStart, int otherLength) {
        return Math.max(0, Math.max(otherStart - (start + length - 1), start - (otherStart + otherLength - 1)));
    }

    public WorldPoint getCenter() {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }

    public List<WorldPoint> toWorldPointList() {
        List<WorldPoint> points = new ArrayList<>();
        for (int dx = 0; dx < width; dx++) {
            for (int dy = 0; dy < height; dy++) {
                points.add(new WorldPoint(x + dx, y + dy, plane));
            }
        }
        return points;
    }
}
