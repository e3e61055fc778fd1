package squire.vardorvis.tasks;

/**
 * The player's attack animations with the melee weapons this fight is fought with.
 */
public enum AttackAnimation
{
	STAB(386),
	SLASH(390),
	WHIP(1658),
	RAPIER(8145),
	SCYTHE(8056),
	FANG(9471);

	private final int id;

	AttackAnimation(int id)
	{
		this.id = id;
	}

	public static AttackAnimation fromId(int id)
	{
		for (AttackAnimation animation : values())
		{
			if (animation.id == id)
			{
				return animation;
			}
		}
		return null;
	}
}
