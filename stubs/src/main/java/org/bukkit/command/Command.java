// Stand-in of the Bukkit API.
package org.bukkit.command;

// a command that plugin.yml declares
public class Command{
	private CommandExecutor executor;
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	public boolean execute(CommandSender sender, String label, String[] args){
		// A false result shows no usage message here, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}
