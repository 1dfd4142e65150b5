// Stand-in for the client's OverlayPanel: draws its panel's lines, one under the other, on a dark box.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

import lombok.Getter;

import net.runelite.client.ui.overlay.components.PanelLine;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay {
    @Getter
    protected final PanelComponent panelComponent = new PanelComponent();

    @Override
    public Dimension render(Graphics2D graphics) {
        Rectangle border = panelComponent.getBorder();
        List<PanelLine> lines = panelComponent.getChildren();
        int lineHeight = graphics.getFontMetrics().getHeight();
        Dimension size = new Dimension(panelComponent.getPreferredSize().width,
                border.y + border.height + lineHeight * lines.size());
        graphics.setColor(Color.DARK_GRAY);
        graphics.fillRect(0, 0, size.width, size.height);
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).draw(graphics, border.x, border.y + lineHeight * (i + 1), size.width - border.x - border.width);
        }
        // Lines stay here; RuneLite's OverlayPanel by default clears its panel's children after
        // each render.
        return size;
    }
}
