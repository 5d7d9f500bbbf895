// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit{
	// the server's state, laid anew by the console
	public static List<World> worlds = new ArrayList<>();
	public static PluginManager pluginManager = new PluginManager();
	public static BukkitScheduler scheduler = new BukkitScheduler();
	/**
	 * Only prints; Bukkit also sends the message to each online player.
	 */
	public static void broadcastMessage(String message){
		System.out.println(message);
	}
	public static World getWorld(String name){
		for(World w : worlds){
			if(w.getName().equals(name)){
				return w;
			}
		}
		return null;
	}
	public static PluginManager getPluginManager(){
		return pluginManager;
	}
	public static BukkitScheduler getScheduler(){
		return scheduler;
	}
}
