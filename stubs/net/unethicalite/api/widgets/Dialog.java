// Stand-in for the host: the scripting API's dialogs; choosing an option closes the dialog.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isOpen()
	{
		return Static.getClient().isDialogOpen();
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().isViewingOptions();
	}

	public static void chooseOption(int index)
	{
		choose("option " + index);
	}

	public static void chooseOption(String option)
	{
		choose("option " + option);
	}

	private static void choose(String option)
	{
		Client client = Static.getClient();
		client.setDialogOpen(false);
		client.setViewingOptions(false);
		client.act("choose dialog " + option);
	}
}
