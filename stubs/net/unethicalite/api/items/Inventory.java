// Stand-in for the host: the scripting API's inventory; names are matched as they are given, blanks included.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class Inventory
{
	private static ItemContainer container()
	{
		return Static.getClient().getItemContainer(InventoryID.INVENTORY);
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return container().getItems().stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(String... names)
	{
		return getFirst(i -> Arrays.stream(names).anyMatch(n -> Objects.equals(n, i.getName())));
	}

	public static boolean contains(String... names)
	{
		return getFirst(names) != null;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId())) != null;
	}

	public static int getCount(Predicate<Item> filter)
	{
		return container().getItems().stream().filter(filter).mapToInt(Item::getQuantity).sum();
	}

	public static boolean isFull()
	{
		return container().isFull();
	}
}
