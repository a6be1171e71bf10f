// Stand-in for the Bukkit 1.8 API, not the real one.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
    List<Entity> getEntities();
}
