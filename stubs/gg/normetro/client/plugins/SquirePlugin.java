// Stand-in for the host's plug-in framework: a plug-in whose tasks() are built through its injector when the host starts
// it, and run by its task manager on each game tick.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Getter
	private final TaskManager manager = new TaskManager();
	@Getter
	private Instant started;
	@Inject
	private Injector injector;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	public boolean isPaintDisabled()
	{
		return false;
	}

	@Override
	public void startUp()
	{
		started = Instant.now();
		List<Task> built = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			built.add((Task) injector.getInstance(type));
		}
		manager.setTasks(built);
		onStart();
	}

	@Override
	public void shutDown()
	{
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		manager.runTasks();
	}
}
