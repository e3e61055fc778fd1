// Stand-in for the host: a tile of the game world, computed for real.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint
{
	int x;
	int y;
	int plane;

	public int getWorldX()
	{
		return x;
	}

	public int getWorldY()
	{
		return y;
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	// regions are 64 by 64 tiles
	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	// tiles apart, diagonals counting as one; another plane is out of reach
	public int distanceTo(WorldPoint other)
	{
		return other.plane != plane ? Integer.MAX_VALUE : Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	// an instance is laid over its template at the same place here
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		return new WorldPoint(client.getBaseX() + local.getX() / 128, client.getBaseY() + local.getY() / 128,
			client.getLocalPlayer().getWorldLocation().getPlane());
	}
}
