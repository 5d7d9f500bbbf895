/*
 * Handles /changeairtime, letting a sender with the changeairtime.use permission set how many
 * seconds the airborne phase lasts.
 */
package me.atin.gravityflip.commands;

import me.atin.gravityflip.First;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class changeairtime implements CommandExecutor{
	private First plugin;
	public changeairtime(First plugin){
		this.plugin = plugin;
		plugin.getCommand("changeairtime").setExecutor(this);
	}
	public boolean onCommand(CommandSender sender, Command command,String s, String[] args){
		if(sender.hasPermission("changeairtime.use") && args.length == 1){
			try{
				// A non-integer argument throws NumberFormatException, caught below; the new value
				// takes effect only when restart begins the next airborne phase.
				plugin.secsInAir = Integer.parseInt(args[0]);
				sender.sendMessage(ChatColor.GREEN + "The amount of seconds you spend in the air is now set to " + plugin.secsInAir + "seconds.");
			} catch (Exception e){
				sender.sendMessage(ChatColor.RED + "Sorry, it seems that you inserted an invalid amount of seconds.");
			}
		} else if(!sender.hasPermission("changeairtime.use")){
			sender.sendMessage(ChatColor.RED + "Sorry, you don't have permission to use this command!");
		} else if(args.length != 1){
			sender.sendMessage(ChatColor.RED + "/changeairtime takes exactly 1 argument!");
		}
		return false;
	}
}
