// Stand-in for the host's plug-in framework: runs the tasks once a game tick, higher priority first (ties in the given
// order); a blocking task that acts ends the pass. A task that fails is logged, and the pass goes on.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	// the name of the last task that acted
	@Getter
	private String currentTask;

	public void setTasks(List<Task> given)
	{
		tasks.clear();
		tasks.addAll(given);
		tasks.sort(Comparator.comparingInt(t -> -desc(t).priority()));
	}

	public void runTasks()
	{
		for (Task task : tasks)
		{
			TaskDesc desc = desc(task);
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				Log.error(desc.name() + " failed: " + e);
				continue;
			}
			if (acted)
			{
				currentTask = desc.name();
				if (desc.blocking())
				{
					return;
				}
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
