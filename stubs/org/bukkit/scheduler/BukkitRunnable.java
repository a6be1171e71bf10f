// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Scheduling again replaces the entry; Bukkit throws once already scheduled.
     */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return ((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
    }
}
