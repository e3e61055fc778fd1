// Stand-in for the host's plug-in framework: a saved gear setup, an item id a slot.
package net.runelite.client.plugins.squire.equipment;

import java.util.Map;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

@RequiredArgsConstructor
public class EquipmentSetup
{
	private final Map<EquipmentInventorySlot, Integer> items;

	public int get(EquipmentInventorySlot slot)
	{
		return items.getOrDefault(slot, -1);
	}

	public boolean isEquipped()
	{
		ItemContainer worn = Static.getClient().getItemContainer(InventoryID.EQUIPMENT);
		return items.entrySet().stream().allMatch(e -> worn.getItem(e.getKey().getSlotIdx()) != null
			&& worn.getItem(e.getKey().getSlotIdx()).getId() == e.getValue());
	}

	// wears the setup's items from the inventory, the items taken off going into it
	public void swap()
	{
		Client client = Static.getClient();
		ItemContainer inventory = client.getItemContainer(InventoryID.INVENTORY);
		ItemContainer worn = client.getItemContainer(InventoryID.EQUIPMENT);
		items.forEach((slot, id) -> inventory.getItems().stream().filter(i -> i.getId() == id).findFirst().ifPresent(item ->
		{
			inventory.remove(item);
			Item off = worn.getItem(slot.getSlotIdx());
			if (off != null)
			{
				inventory.add(off);
			}
			worn.setItem(slot.getSlotIdx(), item);
			client.act("wear item " + id + " in " + slot);
		}));
	}
}
