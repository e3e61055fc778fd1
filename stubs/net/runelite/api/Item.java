// Stand-in for the host: an item in a container (inventory, equipment, bank).
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import lombok.Getter;
import lombok.Setter;
import net.unethicalite.client.Static;

@Getter
@Setter
public class Item
{
	private final int id;
	private final String name;
	private int quantity = 1;
	private final String[] actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = actions;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(n -> Arrays.stream(actions).anyMatch(a -> Objects.equals(a, n)));
	}

	/**
	 * Only logged via Client.act, where the real call performs a menu action.
	 */
	public void interact(String action)
	{
		Static.getClient().act("interact with item " + id + ": " + action);
	}
}
