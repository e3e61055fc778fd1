// Stand-in for the host: the scripting API's search for the matching thing nearest to the local player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

final class Nearest
{
	static <T> T find(List<T> things, Predicate<T> filter, Function<T, WorldPoint> location)
	{
		Player local = Static.getClient().getLocalPlayer();
		return things.stream().filter(filter)
			.min(Comparator.comparingInt(t -> local == null ? 0 : local.getWorldLocation().distanceTo(location.apply(t))))
			.orElse(null);
	}
}
