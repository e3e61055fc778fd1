// Stand-in for the host: the item containers of the player.
package net.runelite.api;

public enum InventoryID
{
	INVENTORY,
	EQUIPMENT,
	BANK
}
