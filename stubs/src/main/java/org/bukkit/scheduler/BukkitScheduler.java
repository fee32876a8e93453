// Stand-in for the Bukkit API: runs plug-ins' repeating tasks as the stand-in Server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private static class Task
	{
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period)
		{
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	/** Runs the task first after delay ticks, then every period ticks. Returns the task's id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}

	/** One tick: runs each task that is due. */
	public void tick()
	{
		tick++;
		for (Task task : tasks)
		{
			if (task.next > tick) continue;
			task.next += task.period;
			task.runnable.run();
		}
	}
}
