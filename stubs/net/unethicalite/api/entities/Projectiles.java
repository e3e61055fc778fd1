// Stand-in for the host: the scripting API's projectile search (projectiles have no place here: the first match).
package net.unethicalite.api.entities;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(int id)
	{
		return Static.getClient().getProjectiles().stream().filter(p -> p.getId() == id).findFirst().orElse(null);
	}
}
