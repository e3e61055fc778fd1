// Stand-in for the host: one line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	// draws the line at the given height, returning its own height
	int render(Graphics2D graphics, int x, int y, int width);
}
