// Stand-in of the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's EntitySpawnEvent, this one cannot be cancelled.
 */
public class EntitySpawnEvent{
	private final Entity entity;
	public EntitySpawnEvent(Entity entity){
		this.entity = entity;
	}
	public Entity getEntity(){
		return entity;
	}
}
