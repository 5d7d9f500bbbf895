// Stand-in of the Bukkit API.
package org.bukkit.event.server;

public class ServerLoadEvent{
}
