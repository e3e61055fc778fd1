// Stand-in for the host: a container of items by slot.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ItemContainer
{
	private final Item[] items;

	public ItemContainer(int size)
	{
		items = new Item[size];
	}

	public Item getItem(int slot)
	{
		return slot < items.length ? items[slot] : null;
	}

	public void setItem(int slot, Item item)
	{
		items[slot] = item;
	}

	public List<Item> getItems()
	{
		return Arrays.stream(items).filter(Objects::nonNull).collect(Collectors.toList());
	}

	// puts the item in the first free slot; false when there is none
	public boolean add(Item item)
	{
		for (int slot = 0; slot < items.length; slot++)
		{
			if (items[slot] == null)
			{
				items[slot] = item;
				return true;
			}
		}
		return false;
	}

	public void remove(Item item)
	{
		for (int slot = 0; slot < items.length; slot++)
		{
			if (items[slot] == item)
			{
				items[slot] = null;
			}
		}
	}

	public boolean isFull()
	{
		return Arrays.stream(items).noneMatch(Objects::isNull);
	}
}
