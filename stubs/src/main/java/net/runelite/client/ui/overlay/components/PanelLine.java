// Stand-in: a line of a panel, drawn from its left edge on its baseline.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface PanelLine {
    void draw(Graphics2D graphics, int x, int baseline, int width);
}
