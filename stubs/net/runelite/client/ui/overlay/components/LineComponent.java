// Stand-in for the host: a line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;
import java.util.Objects;
import lombok.Builder;
import lombok.Getter;

/**
 * Unlike RuneLite's, this draws in the current colour and never wraps text.
 */
@Getter
@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public int render(Graphics2D graphics, int x, int y, int width)
	{
		int height = graphics.getFontMetrics().getHeight();
		String rightText = Objects.toString(right, "");
		graphics.drawString(Objects.toString(left, ""), x, y + height);
		graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), y + height);
		return height;
	}
}
