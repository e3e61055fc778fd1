package squire.vardorvis.tasks;

public enum AttackState
{
	NOT_ATTACKING,
	DELAYED
}
