// Stand-in for the host: an object on a tile of the game world.
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;
	private final String[] actions;

	public TileObject(int id, String name, WorldPoint worldLocation, String... actions)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = actions;
	}

	public boolean hasAction(String action)
	{
		return Arrays.stream(actions).anyMatch(a -> Objects.equals(a, action));
	}

	public void interact(String action)
	{
		// Only logged through Client.act; no menu action reaches the game.
		Static.getClient().act("interact with object " + id + ": " + action);
	}
}
