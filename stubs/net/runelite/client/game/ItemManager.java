// Stand-in for the host: the item stats that the world gives.
package net.runelite.client.game;

import java.util.HashMap;
import java.util.Map;
import lombok.Getter;
import net.runelite.http.api.item.ItemStats;

public class ItemManager
{
	@Getter
	private final Map<Integer, ItemStats> stats = new HashMap<>();

	public ItemStats getItemStats(int itemId, boolean allowNote)
	{
		return stats.get(itemId);
	}
}
