// Stand-in for a Minecraft server's console: loads the plug-in of the class path, runs game time, hands it commands and events.
package stubs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Console{
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new HashMap<>();
	// the console holds every permission
	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			System.out.println(message);
		}
		public boolean hasPermission(String name){
			return true;
		}
	};
	public Console() throws ReflectiveOperationException{
		Bukkit.worlds = new ArrayList<>();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		World world = new World("world");
		new Entity("Zombie", world);
		new Entity("Pig", world);
		new Entity("Ghast", new World("world_nether"));
		plugin = JavaPlugin.load(Console.class.getClassLoader());
		plugin.onEnable();
		Bukkit.getPluginManager().callEvent(new ServerLoadEvent());
	}
	public void run(String line) throws ReflectiveOperationException{
		String[] w = line.trim().split("\\s+");
		switch(w[0]){
			case "join" -> {
				Player p = new Player(w[1], Bukkit.getWorld("world"), w.length > 2 && w[2].equals("op"));
				players.put(w[1], p);
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
			}
			// The entity joins its world before the event fires; in Bukkit the event comes first,
			// and cancelling it keeps the entity out.
			case "spawn" -> Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(new Entity(w[2], Bukkit.getWorld(w[1]))));
			case "wait" -> {
				for(int i = Integer.parseInt(w[1]) * 20; i > 0; i--){
					Bukkit.getScheduler().tick();
				}
			}
			case "list" -> {
				for(World world : Bukkit.worlds){
					for(Entity e : world.getEntities()){
						System.out.println(world.getName() + " " + e.getName() + " gravity=" + e.hasGravity() + " velocity=" + e.getVelocity());
					}
				}
			}
			default -> {
				// NAME /COMMAND ARGS... from a player, COMMAND ARGS... from the console
				int i = w.length > 1 && w[1].startsWith("/") ? 1 : 0;
				CommandSender sender = i == 0 ? console : players.get(w[0]);
				String label = w[i].replaceFirst("^/", "");
				Command command = plugin.getCommand(label);
				if(sender == null || command == null){
					System.out.println("Unknown player or command: " + line);
				} else{
					command.execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
				}
			}
		}
	}
	public static void main(String[] args) throws Exception{
		Console c = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){
			try{
				c.run(line);
			} catch(Exception e){
				System.out.println("Error: " + e);
			}
		}
		c.plugin.onDisable();
	}
}
