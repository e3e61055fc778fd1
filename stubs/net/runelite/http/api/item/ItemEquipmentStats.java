// Stand-in for the host: the equipment stats of an item; aspeed is its attack speed in ticks.
package net.runelite.http.api.item;

import lombok.Value;

@Value
public class ItemEquipmentStats
{
	int aspeed;
}
