// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender{
	private final boolean op;
	public Player(String name, World world, boolean op){
		super(name, world);
		this.op = op;
	}
	public boolean isOp(){
		return op;
	}
	public void sendMessage(String message){
		System.out.println("[to " + getName() + "] " + message);
	}
	// permissions that plugin.yml does not declare are held by operators only
	public boolean hasPermission(String name){
		return op;
	}
}
