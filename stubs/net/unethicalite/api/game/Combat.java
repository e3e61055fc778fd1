// Stand-in for the host: the scripting API's combat actions.
package net.unethicalite.api.game;

import java.util.Set;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	// super combat potions, four doses to one
	private static final Set<Integer> BOOSTING_POTIONS = Set.of(12695, 12697, 12699, 12701);

	public static int getCurrentHealth()
	{
		return Static.getClient().getHealth();
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.setSpecialAttackActivated(!client.isSpecialAttackActivated());
		client.act("special attack " + (client.isSpecialAttackActivated() ? "on" : "off"));
	}

	// drinks a boosting potion while less than the given percent of a potion's boost is left; true when it drank
	public static boolean drinkBoostingPotion(int percent)
	{
		Client client = Static.getClient();
		Item potion = Inventory.getFirst(i -> BOOSTING_POTIONS.contains(i.getId()));
		if (client.getBoost() >= percent || potion == null)
		{
			return false;
		}
		client.setBoost(100);
		client.act("drink boosting potion " + potion.getId());
		return true;
	}
}
