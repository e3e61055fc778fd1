// Stand-in for the host: the scripting API's movement; walking sets the destination, which the host walks to.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
	public static void setDestination(WorldPoint point)
	{
		Static.getClient().setDestination(point);
		Static.getClient().act("walk to " + point);
	}

	/**
	 * The final point is set at once here, whereas the scripting API walks there along a path over
	 * repeated calls.
	 */
	public static void walkTo(WorldPoint point)
	{
		setDestination(point);
	}

	public static void walkTo(WorldArea area)
	{
		setDestination(area.getCenter());
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getRunEnergy();
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().isRunEnabled();
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.setRunEnabled(!client.isRunEnabled());
		client.act("run " + (client.isRunEnabled() ? "on" : "off"));
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().isStaminaBoosted();
	}
}
