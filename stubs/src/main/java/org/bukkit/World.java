// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World{
	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	public World(String name){
		this.name = name;
		Bukkit.worlds.add(this);
	}
	public String getName(){
		return name;
	}
	/**
	 * Returns the live list; Bukkit returns a copy.
	 */
	public List<Entity> getEntities(){
		return entities;
	}
}
