// Stand-in for the host: a projectile in flight.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class Projectile
{
	private final int id;
	private final int remainingCycles;
}
