// Stand-in for the client's LineComponent: left text and right-aligned text; null text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class LineComponent implements PanelLine {
    private final String left;
    private final String right;

    @Override
    public void draw(Graphics2D graphics, int x, int baseline, int width) {
        String shownRight = Objects.toString(right, "");
        graphics.setColor(Color.WHITE);
        graphics.drawString(Objects.toString(left, ""), x, baseline);
        graphics.drawString(shownRight, x + width - graphics.getFontMetrics().stringWidth(shownRight), baseline);
    }
}
