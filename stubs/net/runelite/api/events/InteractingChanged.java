// Stand-in for the host: the event of an actor turning to another target.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class InteractingChanged
{
	Actor source;
	Actor target;
}
