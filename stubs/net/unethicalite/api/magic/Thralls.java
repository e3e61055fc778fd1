// Stand-in for the host: the scripting API's thralls; one may be summoned while none is out.
package net.unethicalite.api.magic;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Thralls
{
	public static boolean canUse()
	{
		return !Static.getClient().isThrallActive();
	}

	public static boolean useBestThrall()
	{
		Client client = Static.getClient();
		client.setThrallActive(true);
		client.act("summon thrall");
		return true;
	}
}
