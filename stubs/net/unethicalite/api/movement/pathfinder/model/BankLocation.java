// Stand-in for the host: the scripting API's banks, each with its area.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

@Getter
@RequiredArgsConstructor
public enum BankLocation
{
	/**
	 * Only two banks are listed here, whereas the scripting API's enum lists banks across the
	 * world.
	 */
	GRAND_EXCHANGE_BANK(new WorldArea(3160, 3484, 11, 10, 0)),
	VARROCK_WEST_BANK(new WorldArea(3180, 3433, 6, 14, 0));

	private final WorldArea area;

	public WorldPoint getLocation()
	{
		return area.getCenter();
	}

	public int getRegionId()
	{
		return getLocation().getRegionID();
	}

	public static BankLocation getNearest()
	{
		WorldPoint here = Players.getLocal().getWorldLocation();
		return Arrays.stream(values()).min(Comparator.comparingInt(b -> b.getLocation().distanceTo(here))).orElse(null);
	}
}
