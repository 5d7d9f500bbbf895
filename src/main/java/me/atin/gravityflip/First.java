/*
 * Runs a timed gravity flip for one world: commands set the interval and start or stop it, a
 * once-per-second task counts down time, and at zero every entity in that world has its gravity
 * switched off or back on. While gravity is off, a per-tick task pushes every entity in the world
 * upward, and the spawn and join handlers give newcomers the current state. The shared fields hold
 * the flip world, the countdown and whether gravity is on; the tasks do nothing until start sets
 * gravityFlipIsOn, which is also where the world is chosen.
 */
package me.atin.gravityflip;

import java.util.List;

import me.atin.gravityflip.commands.changeairtime;
import me.atin.gravityflip.commands.disable;
import me.atin.gravityflip.commands.enable;
import me.atin.gravityflip.commands.showfliptime;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class First extends JavaPlugin implements Listener{
	/**
	 * Seconds left until the next flip; each phase reloads it from minOnGround times 60 or from
	 * secsInAir.
	 */
	public int time;
	public Player player;
	public int minOnGround;
	public int secsInAir;
	public World world;
	public boolean gravityFlipIsOn;
	/**
	 * True while entities fall normally, false during the airborne phase.
	 */
	public boolean gravityOn = true;
	public List<Entity> entities;
	@Override
	public void onEnable(){
		new enable(this);
		new disable(this);
		new showfliptime(this);
		new changeairtime(this);
		schedule();
		Bukkit.getPluginManager().registerEvents(this, this);
		minOnGround = 1;
		secsInAir = 60;
	}
	@Override
	public void onDisable(){
		if(!gravityOn){
			reverseGravity();
		}
	}
	public void start(){
		world = player.getWorld();
		// Minutes become seconds for the one-second countdown, e.g. minOnGround 3 gives 180.
		time = minOnGround*60;
		if(minOnGround != 1){
			Bukkit.broadcastMessage(ChatColor.GREEN + "Gravity will now flip every " + minOnGround +" minutes!");
		} else if(minOnGround == 1){
			Bukkit.broadcastMessage(ChatColor.GREEN + "Gravity will now flip every " + minOnGround +" minute!");
		}
		gravityFlipIsOn = true;
	}
	public void start(World w){
		minOnGround = 5;
		time = minOnGround*60;
		Bukkit.broadcastMessage(ChatColor.GREEN + "Gravity flip will now flip every five minutes in the " + w.getName() + " world!");
		world = w;
		gravityFlipIsOn = true;
	}
	public void restart(){
		// Called right after reverseGravity has toggled gravityOn, so this picks the length of the
		// phase just begun: back on the ground, 2 minutes give 120 seconds; in the air, secsInAir
		// seconds.
		if(gravityOn){
			time = minOnGround*60;
		} else{
			time = secsInAir;
		}
		Bukkit.broadcastMessage(getRestartMessage(gravityOn));
	}
	public void end(){
		Bukkit.broadcastMessage(ChatColor.GREEN + "Gravity will now no longer flip!");
		gravityOn = true;
		gravityFlipIsOn = false;
		// The world's entities are re-read so that ones spawned since the last flip are restored
		// too.
		entities = world.getEntities();
		for(int i=0; i<entities.size() ; i++){
			entities.get(i).setGravity(true);
		}
	}
	public void reverseGravity(){
		Bukkit.broadcastMessage(ChatColor.GREEN + "Gravity is now flipped!");
		gravityOn = !gravityOn;
		for(int i=0 ; i<entities.size() ; i++){
			Entity ent = entities.get(i);
			ent.setGravity(gravityOn);
			if(!gravityOn){
				// A single upward kick starts the lift; floatUp keeps it going every tick.
				ent.setVelocity(new Vector(0,1,0));
			}
		}
	}
	public String getRestartMessage(boolean gravityUpOrDown){
		if(gravityUpOrDown){
			return "Gravity has been flipped from up to down!";
		} else{
			return "Gravity has been flipped from down to up!";
		}
	}
	public void schedule(){
		// At 20 ticks per second the countdown steps once a second, matching time in seconds,
		// while floatUp runs every tick.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this,flipCountdown,0L,20L);
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, floatUp,0L,1L);
	}
	public Runnable flipCountdown = new Runnable(){
		public void run() {
			if(gravityFlipIsOn){
				time--;
				if(time==0){
					// The list is fetched fresh here because reverseGravity walks entities without
					// reloading it.
					entities = world.getEntities();
					reverseGravity();
					restart();
				}
			}
		}
	};
	public Runnable floatUp = new Runnable(){
		public void run(){
			if((!gravityOn)&& gravityFlipIsOn){
				entities = world.getEntities();
				for(Entity e:entities){
					e.setVelocity(new Vector(0, 0.1, 0));
				}
			}
		}
	};
	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent e){
		// Gravity is switched off only during the airborne phase and only for entities in the flip
		// world; other worlds keep gravity.
		e.getEntity().setGravity(gravityOn || e.getEntity().getWorld() != world);
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player pl = e.getPlayer();
		if(!gravityFlipIsOn){
			pl.setGravity(true);
		} else if(gravityFlipIsOn){
			pl.setGravity(gravityOn || pl.getWorld() != world);
		}
		if(pl.isOp()){
			pl.sendMessage(ChatColor.RED + "For the gravity flip plugin to work, you have to set allow-flight to true in the server properties.");
		}
	}
	@EventHandler
	public void onServerLoad(ServerLoadEvent e){
		// Gravity is marked as on again once the server has finished loading.
		gravityOn = true;
	}
}
