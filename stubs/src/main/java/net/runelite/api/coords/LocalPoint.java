// Stand-in for the game client's LocalPoint: here it keeps the tile's world coordinates.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class LocalPoint {
    int x;
    int y;
}
