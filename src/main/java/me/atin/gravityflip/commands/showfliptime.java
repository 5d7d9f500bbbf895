/*
 * Handles /showfliptime, telling a player how many seconds remain on the shared countdown.
 */
package me.atin.gravityflip.commands;

import me.atin.gravityflip.First;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class showfliptime implements CommandExecutor{
	private First plugin;
	public showfliptime(First plugin){
		this.plugin = plugin;
		plugin.getCommand("showfliptime").setExecutor(this);
	}
	public boolean onCommand(CommandSender send, Command c, String s, String[] args){
		if(send instanceof Player){
			Player p = (Player) send;
			if(args.length == 0){
				// time only decreases while flipping is on, so when it is off this shows what was
				// left at the last stop, or 0 before any start.
				p.sendMessage(ChatColor.GREEN + "There are " + plugin.time + " seconds left until the next flip!");
			} else{
				p.sendMessage(ChatColor.RED + "/showfliptime doesn't take any arguements!");
			}
			// Players always get true, even with wrong arguments; console senders get false.
			return true;
		}else {
			send.sendMessage(ChatColor.RED + "Only players can use this command!");
		}
		return false;
	}
}
