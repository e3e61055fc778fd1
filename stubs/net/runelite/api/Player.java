// Stand-in for the host: a player; it is moving while the walk destination is elsewhere.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Player extends Actor
{
	public Player(String name, WorldPoint worldLocation)
	{
		super(name, worldLocation);
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
	}

	public boolean isMoving()
	{
		WorldPoint destination = Static.getClient().getDestination();
		return destination != null && !destination.equals(getWorldLocation());
	}
}
