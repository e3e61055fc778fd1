// Stand-in for the host: the scripting API's prayers; a flick leaves just the given prayers on.
package net.unethicalite.api.widgets;

import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static int getPoints()
	{
		return Static.getClient().getPrayerPoints();
	}

	public static void flick(List<Prayer> prayers)
	{
		Client client = Static.getClient();
		client.getActivePrayers().clear();
		client.getActivePrayers().addAll(prayers);
		client.act("flick prayers " + prayers);
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		if (!client.getActivePrayers().isEmpty())
		{
			client.getActivePrayers().clear();
			client.act("prayers off");
		}
	}
}
