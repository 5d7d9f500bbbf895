/*
 * Handles /enablegf, which starts the flip only while it is off. With no argument the interval is
 * one minute, a numeric argument sets the minutes in the sender's world, and any other argument is
 * looked up as a world name which, if found, flips every five minutes.
 */
package me.atin.gravityflip.commands;

import me.atin.gravityflip.First;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class enable implements CommandExecutor{
	public Player p;
	private First plugin;
	private World world;
	private boolean worldExists;
	private boolean hasPerm;
	public enable(First plugin){
		this.plugin = plugin;
		plugin.getCommand("enablegf").setExecutor(this);
	}
	/**
	 * Stores the looked-up world in the field that onCommand then passes on, and reports whether
	 * one was found.
	 */
	public boolean setWorldOnGrav(String name){
		try{
			world = Bukkit.getWorld(name);
			// Bukkit returns null for an unknown world name
			return world != null;
		}catch(Exception e){
			return false;
		}
	}
	public boolean onCommand(CommandSender send, Command c, String s, String[] args){
		if(send instanceof Player){
			Player p = (Player)send;
			hasPerm = p.hasPermission("enablegf.use");
			if(hasPerm){
				// Zero or one argument go on; more than one gets an error.
				if(args.length <= 1){
					if(!plugin.gravityFlipIsOn){
						if((args.length == 0) && hasPerm){
							plugin.player = p;
							plugin.minOnGround = 1;
							plugin.start();
						} else if((args.length==1) && hasPerm){
							plugin.player = p;
							int i = 5;
							try{
								i = Integer.parseInt(args[0]);
								// Zero or negative minutes fall back to 1, e.g. "/enablegf -2"
								// flips every minute.
								if(i<=0){
									p.sendMessage(ChatColor.RED + "You can't set the time between each flip to 0 or below!");
									i = 1;
								}
							} catch(Exception e){
								// A non-numeric argument is tried as a world name, e.g. "/enablegf
								// lobby" checks for a world named lobby.
								worldExists = setWorldOnGrav(args[0]);
								if(worldExists){
									plugin.start(world);
									// The method returns early because start(world) sets its own
									// five-minute interval and must not be followed by start().
									return true;
								} else{
									p.sendMessage(ChatColor.RED + "Either the world name you have inserted could not be found, or you have not inserted a number.");
									i = 1;
								}
							}
							// start() uses this value with the sender's world, e.g. 3 gives a
							// 180-second countdown.
							plugin.minOnGround = i;
							plugin.start();
						} else{
							p.sendMessage(ChatColor.RED + "Sorry, it looks like you haven't used this command properly.");
						}
						return true;
					} else if(plugin.gravityFlipIsOn) {
						p.sendMessage(ChatColor.RED + "Gravity flip is already turned on!");
					}
				} else{
					p.sendMessage(ChatColor.RED + "/enablegf does not take more than 1 argument!");
					return true;
				}
			} else{
				p.sendMessage(ChatColor.RED + "You need to have permission to use this command!");
				return true;
			}
		} else{
			send.sendMessage(ChatColor.RED + "Sorry, only players can use this command!");
		}
		return false;
	}
}
