// Stand-in for the client's Overlay.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class Overlay {
    /**
     * Null until set in this stub, whereas RuneLite's Overlay starts at TOP_LEFT.
     */
    private OverlayPosition position;
    private OverlayPriority priority;

    public abstract Dimension render(Graphics2D graphics);
}
