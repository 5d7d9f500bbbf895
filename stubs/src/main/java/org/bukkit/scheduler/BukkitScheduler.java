// Stand-in of the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{
	/**
	 * Tasks here can't be cancelled, unlike in Bukkit's scheduler.
	 */
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;
	// runs the task after delay ticks, then every period ticks
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		long first = tick + delay;
		tasks.add(() -> {
			if(tick >= first && (tick - first) % period == 0){
				task.run();
			}
		});
		return tasks.size();
	}
	// one tick of game time; 20 make a second
	public void tick(){
		for(Runnable t : tasks){
			t.run();
		}
		tick++;
	}
}
