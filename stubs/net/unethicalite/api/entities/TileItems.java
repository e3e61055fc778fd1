// Stand-in for the host: the scripting API's ground item search.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Nearest.find(Static.getClient().getGroundItems(), filter, TileItem::getWorldLocation);
	}
}
