// Stand-in for the automation layer's RegionPoint: a tile given within its 64 by 64 region.
package net.unethicalite.api.coords;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;

@Value
public class RegionPoint {
    int x;
    int y;
    int plane;
    int regionId;

    public WorldPoint toWorld() {
        return new WorldPoint((regionId >> 8 << 6) + x, ((regionId & 0xFF) << 6) + y, plane);
    }
}
