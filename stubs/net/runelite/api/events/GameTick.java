// Stand-in for the host: the event of a game tick.
package net.runelite.api.events;

public class GameTick
{
}
