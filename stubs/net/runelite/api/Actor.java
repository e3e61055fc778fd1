// Stand-in for the host: a character of the game world, the base of players and NPCs.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor
{
	/**
	 * Unlike RuneLite's Actor interface, these are plain fields that anything may set directly.
	 */
	private String name;
	private WorldPoint worldLocation;
	private Actor interacting;
	private int animation = -1;
	private final List<String> actions;

	protected Actor(String name, WorldPoint worldLocation, String... actions)
	{
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = Arrays.asList(actions);
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(n -> actions.stream().anyMatch(a -> Objects.equals(a, n)));
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public int getWorldX()
	{
		return worldLocation.getWorldX();
	}

	public int getWorldY()
	{
		return worldLocation.getWorldY();
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " " + name + " at " + worldLocation;
	}
}
