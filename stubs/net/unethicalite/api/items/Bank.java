// Stand-in for the host: the scripting API's bank; withdrawing moves items from the bank into the inventory.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	public static boolean isOpen()
	{
		return Static.getClient().isBankOpen();
	}

	public static boolean open()
	{
		Static.getClient().setBankOpen(true);
		Static.getClient().act("open bank");
		return true;
	}

	public static void close()
	{
		Static.getClient().setBankOpen(false);
		Static.getClient().act("close bank");
	}

	/**
	 * The mode is ignored here, whereas the scripting API uses it to choose noted or unnoted
	 * withdrawal.
	 */
	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		Client client = Static.getClient();
		ItemContainer bank = client.getItemContainer(InventoryID.BANK);
		ItemContainer inventory = client.getItemContainer(InventoryID.INVENTORY);
		for (int n = 0; n < amount && !inventory.isFull(); n++)
		{
			Item item = bank.getItems().stream().filter(i -> i.getId() == id).findFirst().orElse(null);
			if (item == null)
			{
				return;
			}
			bank.remove(item);
			inventory.add(item);
			client.act("withdraw item " + id);
		}
	}
}
