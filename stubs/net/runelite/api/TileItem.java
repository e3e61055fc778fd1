// Stand-in for the host: an item lying on the ground.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileItem
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;

	public TileItem(int id, String name, WorldPoint worldLocation)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public void interact(String action)
	{
		// Only logged; the real call clicks in game.
		Static.getClient().act("interact with ground item " + id + ": " + action);
	}
}
