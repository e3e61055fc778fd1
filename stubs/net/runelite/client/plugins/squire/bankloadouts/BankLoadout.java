// Stand-in for the host's plug-in framework: a saved loadout, the items to carry (id to amount) and the gear to wear.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.Map;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Getter
@RequiredArgsConstructor
public class BankLoadout
{
	private final Map<Integer, Integer> items;
	private final EquipmentSetup equipmentSetup;

	// whether the inventory lacks any of the loadout's items
	public boolean needsToBank()
	{
		return items.entrySet().stream().anyMatch(e -> Inventory.getCount(i -> i.getId() == e.getKey()) < e.getValue());
	}
}
