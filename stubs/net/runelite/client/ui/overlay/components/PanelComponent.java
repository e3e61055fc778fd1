// Stand-in for the host: a panel that draws its lines one under another.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PanelComponent
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	/**
	 * The border starts empty here, whereas RuneLite's panel defaults to a padded border.
	 */
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);

	public Dimension render(Graphics2D graphics)
	{
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			y += child.render(graphics, border.x, y, preferredSize.width - border.x - border.width);
		}
		return new Dimension(preferredSize.width, Math.max(preferredSize.height, y + border.height));
	}
}
