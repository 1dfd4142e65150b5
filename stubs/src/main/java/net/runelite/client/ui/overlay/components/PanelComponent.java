// Stand-in for the client's PanelComponent.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Unlike RuneLite's PanelComponent, this stub has no render method of its own, and its children
 * are PanelLines.
 */
@Getter
@Setter
public class PanelComponent {
    private final List<PanelLine> children = new ArrayList<>();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension(200, 0);
}
