// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity{
	private final String name;
	private final World world;
	private boolean gravity = true;
	private Vector velocity = new Vector(0, 0, 0);
	public Entity(String name, World world){
		this.name = name;
		this.world = world;
		world.getEntities().add(this);
	}
	public String getName(){
		return name;
	}
	public World getWorld(){
		return world;
	}
	public boolean hasGravity(){
		return gravity;
	}
	public void setGravity(boolean gravity){
		this.gravity = gravity;
	}
	public Vector getVelocity(){
		return velocity;
	}
	/**
	 * Only stores the vector; in Bukkit the entity also moves by it.
	 */
	public void setVelocity(Vector velocity){
		this.velocity = velocity;
	}
}
