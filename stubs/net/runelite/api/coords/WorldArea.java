// Stand-in for the host: a rectangle of tiles on one plane, computed for real.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import lombok.Value;
import net.runelite.api.Actor;
import net.runelite.api.Client;

@Value
public class WorldArea
{
	int x;
	int y;
	int width;
	int height;
	int plane;

	public WorldArea(int x, int y, int width, int height, int plane)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.plane = plane;
	}

	public WorldArea(WorldPoint southWest, int width, int height)
	{
		this(southWest.getX(), southWest.getY(), width, height, southWest.getPlane());
	}

	public WorldArea(WorldPoint southWest, WorldPoint northEast)
	{
		this(southWest.getX(), southWest.getY(), northEast.getX() - southWest.getX() + 1,
			northEast.getY() - southWest.getY() + 1, southWest.getPlane());
	}

	public boolean contains(WorldPoint point)
	{
		return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
			&& point.getY() >= y && point.getY() < y + height;
	}

	public boolean contains(Actor actor)
	{
		return contains(actor.getWorldLocation());
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			for (int dy = 0; dy < height; dy++)
			{
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}

	// the tiles from which a melee attack reaches the area: beside each edge, no corners
	public List<WorldPoint> getMeleeTiles(Client client)
	{
		List<WorldPoint> tiles = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			tiles.add(new WorldPoint(x + dx, y - 1, plane));
			tiles.add(new WorldPoint(x + dx, y + height, plane));
		}
		for (int dy = 0; dy < height; dy++)
		{
			tiles.add(new WorldPoint(x - 1, y + dy, plane));
			tiles.add(new WorldPoint(x + width, y + dy, plane));
		}
		return tiles;
	}
}
