package squire.vardorvis.tasks;

/**
 * The weapon type that varbit 357 holds, with the attack styles that the selected style index picks from.
 * Only the ranged types are told apart: their index 1 is the rapid style.
 */
public enum AttackStyleLookup
{
	BOW(3, AttackStyle.RANGING, AttackStyle.RANGING, AttackStyle.LONGRANGE),
	CROSSBOW(5, AttackStyle.RANGING, AttackStyle.RANGING, AttackStyle.LONGRANGE),
	THROWN(19, AttackStyle.RANGING, AttackStyle.RANGING, AttackStyle.LONGRANGE),
	OTHER(-1, AttackStyle.ACCURATE, AttackStyle.AGGRESSIVE, AttackStyle.AGGRESSIVE, AttackStyle.DEFENSIVE);

	private final int weaponType;
	private final AttackStyle[] styles;

	AttackStyleLookup(int weaponType, AttackStyle... styles)
	{
		this.weaponType = weaponType;
		this.styles = styles;
	}

	public AttackStyle[] getStyles()
	{
		return styles;
	}

	public static AttackStyleLookup fromVarbit(int weaponType)
	{
		for (AttackStyleLookup lookup : values())
		{
			if (lookup.weaponType == weaponType)
			{
				return lookup;
			}
		}
		return OTHER;
	}
}
