// Stand-in for the host: the scripting API's worn equipment.
package net.unethicalite.api.items;

import java.util.Arrays;
import net.runelite.api.InventoryID;
import net.unethicalite.client.Static;

public class Equipment
{
	public static boolean contains(int... ids)
	{
		return Static.getClient().getItemContainer(InventoryID.EQUIPMENT).getItems().stream()
			.anyMatch(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()));
	}
}
