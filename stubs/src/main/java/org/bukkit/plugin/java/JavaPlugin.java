// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	private final Map<String, Command> commands = new HashMap<>();
	public void onEnable(){
	}
	public void onDisable(){
	}
	public Command getCommand(String name){
		return commands.get(name);
	}
	// loads the plug-in as a server does: the main class and the commands of the plugin.yml on the class path
	public static JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException{
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).getDeclaredConstructor().newInstance();
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet()){
			plugin.commands.put((String)name, new Command());
		}
		return plugin;
	}
}
