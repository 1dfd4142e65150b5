// Stand-in for the client's TitleComponent: centred text; null text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TitleComponent implements PanelLine {
    private final String text;
    @Builder.Default
    private final Color color = Color.WHITE;

    @Override
    public void draw(Graphics2D graphics, int x, int baseline, int width) {
        String shown = Objects.toString(text, "");
        graphics.setColor(color);
        graphics.drawString(shown, x + (width - graphics.getFontMetrics().stringWidth(shown)) / 2, baseline);
    }
}
