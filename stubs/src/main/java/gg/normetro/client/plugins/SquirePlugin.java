// Stand-in for the client's task framework: every game tick it runs the plug-in's tasks in @TaskDesc priority
// order, highest first; a blocking task that returns true ends the tick, sleep(n) ends the tick and makes the task
// that called it skip its next n ticks while the others keep running, register = true tasks get their @Subscribe
// methods on the event bus, and a task's exception is logged.
package gg.normetro.client.plugins;

import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.inject.Inject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus taskBus;

	private final List<Task> running = new ArrayList<>();
	private boolean started;
	private final Map<Task, Integer> wakeTicks = new HashMap<>();
	private int ticks;

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();

	public final void start()
	{
		onStart();
		running.clear();
		running.addAll(Arrays.stream(tasks())
			.sorted(Comparator.comparingInt((Class<?> type) -> desc(type).priority()).reversed())
			.map(type -> (Task) injector.getInstance(type))
			.collect(Collectors.toList()));
		running.stream().filter(task -> desc(task.getClass()).register()).forEach(taskBus::register);
		taskBus.register(this);
		wakeTicks.clear();
		started = true;
	}

	public final void stop()
	{
		if (!started)
		{
			return;
		}
		started = false;
		taskBus.unregister(this);
		running.stream().filter(task -> desc(task.getClass()).register()).forEach(taskBus::unregister);
		onStop();
	}

	public void forceStop()
	{
		stop();
	}

	public boolean isStarted()
	{
		return started;
	}

	public List<Task> getTasks()
	{
		return running;
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		ticks++;
		for (Task task : new ArrayList<>(running))
		{
			if (!started)
			{
				return;
			}
			if (ticks <= wakeTicks.getOrDefault(task, 0))
			{
				continue;
			}
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				Log.info(desc(task.getClass()).name() + " failed: " + e);
				continue;
			}
			int sleep = task.takeSleep();
			if (sleep > 0)
			{
				wakeTicks.put(task, ticks + sleep);
				return;
			}
			if (acted && desc(task.getClass()).blocking())
			{
				return;
			}
		}
	}

	private static TaskDesc desc(Class<?> type)
	{
		return type.getAnnotation(TaskDesc.class);
	}
}
