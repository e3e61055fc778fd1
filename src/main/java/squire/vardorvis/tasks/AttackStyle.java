package squire.vardorvis.tasks;

public enum AttackStyle
{
	ACCURATE,
	AGGRESSIVE,
	DEFENSIVE,
	RANGING,
	LONGRANGE
}
