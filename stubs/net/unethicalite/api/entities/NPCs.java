// Stand-in for the host: the scripting API's NPC search; names are matched as they are given, blanks included.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Nearest.find(Static.getClient().getNpcs(), filter, NPC::getWorldLocation);
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(n -> Arrays.stream(names).anyMatch(name -> Objects.equals(name, n.getName())));
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(n -> Arrays.stream(ids).anyMatch(id -> id == n.getId()));
	}
}
