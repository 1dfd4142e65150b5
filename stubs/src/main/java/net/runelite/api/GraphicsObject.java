// Stand-in for the game client's GraphicsObject.
package net.runelite.api;

import lombok.Value;

@Value
public class GraphicsObject {
    int id;
}
