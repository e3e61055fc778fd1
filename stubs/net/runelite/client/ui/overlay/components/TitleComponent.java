// Stand-in for the host: a coloured title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;

	@Override
	public int render(Graphics2D graphics, int x, int y, int width)
	{
		int height = graphics.getFontMetrics().getHeight();
		graphics.setColor(color);
		// The title is left-aligned here, whereas RuneLite centres it within the width.
		graphics.drawString(Objects.toString(text, ""), x, y + height);
		return height;
	}
}
