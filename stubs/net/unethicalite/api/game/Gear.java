// Stand-in for the host: the scripting API's gear swap.
package net.unethicalite.api.game;

import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

public class Gear
{
	public static void swapTo(EquipmentSetup setup)
	{
		setup.swap();
	}
}
