// Stand-in for the host's plug-in framework: a task, run once a game tick; true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	public abstract boolean run();

	public void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
