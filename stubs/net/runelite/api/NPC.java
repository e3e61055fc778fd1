// Stand-in for the host: a non-player character.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
public class NPC extends Actor
{
	private final int id;
	private int size = 1;

	public NPC(int id, String name, WorldPoint worldLocation, String... actions)
	{
		super(name, worldLocation, actions);
		this.id = id;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(getWorldLocation(), size, size);
	}

	public void interact(String action)
	{
		// Sets the target at once, not when the game server replies.
		Client client = Static.getClient();
		client.getLocalPlayer().setInteracting(this);
		client.act("interact with NPC " + id + ": " + action);
	}
}
