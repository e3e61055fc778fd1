// Stand-in for the host's plug-in framework: withdraws a bank loadout from the open bank.
package net.runelite.client.plugins.squire;

import java.util.Map;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankLoadouts
{
	// true once the inventory holds the loadout
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		if (!Bank.isOpen())
		{
			Bank.open();
		}
		for (int attempt = 0; attempt < retries && loadout.needsToBank(); attempt++)
		{
			for (Map.Entry<Integer, Integer> item : loadout.getItems().entrySet())
			{
				int missing = item.getValue() - Inventory.getCount(i -> i.getId() == item.getKey());
				if (missing > 0)
				{
					Bank.withdraw(item.getKey(), missing, Bank.WithdrawMode.DEFAULT);
				}
			}
		}
		return !loadout.needsToBank();
	}
}
