// Stand-in for the host's plug-in framework: the special attack's state.
package gg.normetro.api.combat;

import net.unethicalite.client.Static;

public class CombatOptions
{
	public static int getSpecialAttackEnergy()
	{
		return Static.getClient().getSpecialAttackEnergy();
	}

	public static boolean isSpecialAttackActivated()
	{
		return Static.getClient().isSpecialAttackActivated();
	}
}
