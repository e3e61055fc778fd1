// Stand-in for the host's renderer: projects a tile top-down onto the canvas, 32 pixels a tile.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	private static final int TILE_PIXELS = 32;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = point.getX() / 128 * TILE_PIXELS;
		int y = point.getY() / 128 * TILE_PIXELS;
		return new Polygon(new int[]{x, x + TILE_PIXELS, x + TILE_PIXELS, x}, new int[]{y, y, y + TILE_PIXELS, y + TILE_PIXELS}, 4);
	}
}
