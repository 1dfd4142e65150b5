// Stand-in for the game client's GraphicsObjectCreated event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.GraphicsObject;

@Value
public class GraphicsObjectCreated {
    GraphicsObject graphicsObject;
}
