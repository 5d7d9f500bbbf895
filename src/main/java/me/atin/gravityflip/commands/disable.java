/*
 * Handles /disablegf: a player with the disablegf.use permission and no arguments stops a running
 * flip, and end restores gravity to every entity in the flip world.
 */
package me.atin.gravityflip.commands;

import me.atin.gravityflip.First;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class disable implements CommandExecutor{
	private First plugin;
	public disable(First plugin){
		this.plugin = plugin;
		plugin.getCommand("disablegf").setExecutor(this);
	}
	public boolean onCommand(CommandSender send, Command c, String s, String[] args){
		if(send instanceof Player){
			Player p = (Player) send;
			if(p.hasPermission("disablegf.use")){
				if(args.length == 0){
					if(plugin.gravityFlipIsOn){
						if(p.hasPermission("disablegf.use") && (args.length==0)){
							// The player is recorded, but end works on the world that was chosen
							// at start.
							plugin.player = p;
							plugin.end();
						}else {
							p.sendMessage(ChatColor.RED + "Sorry, it looks like you haven't used this command properly!");
						}
					} else if(!(plugin.gravityFlipIsOn)) {
						p.sendMessage(ChatColor.RED + "Gravity flip is already turned off!");
					}
				}else{
					p.sendMessage(ChatColor.RED + "/disablegf doesn't take any arguments!");
				}
			}else {
				p.sendMessage(ChatColor.RED + "You need to have permission to use this command!");
			}
			// Every player branch counts as handled; only non-player senders fall through to
			// false.
			return true;
		} else{
			send.sendMessage(ChatColor.RED + "Only players can use this command!");
		}
		return false;
	}
}
