/*
 * Runs a once-per-second countdown that broadcasts warnings at configured seconds. On reaching
 * zero it removes entities across all worlds, except exempt ones, and restarts from the full
 * count. countdown holds the live value and resetCount the value each cycle restarts from.
 * startTimer, stopTimer and resetTimer manage the single scheduled task, and the setters let a
 * reload swap values between a stop and a start.
 */
package de.valleria.mobclear.utils;

import com.google.common.collect.Lists;

import de.valleria.mobclear.MobClear;
import de.valleria.mobclear.data.Data;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class ClearManager {

    /**
     * The constructor always replaces both of these defaults.
     */
    private int countdown = 905;
    private int resetCount = 905;
    private BukkitTask task;
    private List<Integer> announceSeconds = Lists.newArrayList(5, 10, 15, 30, 60, 120, 300, 600, 900);

    public boolean isRunning() {
        return task != null;
    }

    public ClearManager(int countdown, List<Integer> announceSeconds) {
        this.countdown = countdown;
        this.resetCount = countdown;
        this.announceSeconds = announceSeconds;
    }

    public void startTimer() {
        // A delay and period of 20 ticks give one decrement per second. With countdown 905 the
        // first warning, for 900, comes after 5 seconds, and clear runs on the 905th tick, when
        // countdown drops to 0.
        task = new BukkitRunnable() {
            @Override
            public void run() {
                countdown--;
                if (countdown >= 1) {
                    // contains boxes countdown to an Integer, so list entries are matched by
                    // value.
                    if (announceSeconds.contains(countdown)) {
                        Bukkit.broadcastMessage(Data.getPrefix() + "§cWarnung: Alle Items und Tiere werden in "+countdownMessage(countdown)+" §centfernt!");
                    }
                } else {
                    clear();
                    countdown = resetCount;
                }
            }
        }.runTaskTimer(MobClear.getInstance(), 20, 20);
    }

    public void stopTimer() {
        task.cancel();
    }

    public void resetTimer() {
        stopTimer();
        // Stopping before restarting keeps the old task from decrementing alongside the new one.
        countdown = resetCount;
        startTimer();
    }

    public void clear() {
        // An AtomicInteger is used because the lambda cannot reassign a local counter.
        AtomicInteger removed = new AtomicInteger(0);
        Bukkit.getWorlds().forEach(world -> world.getEntities().forEach(entity -> {
            // Spared entities are those named like the mark, those whose name starts with the
            // reset colour code, players, item frames and villagers; everything else is removed
            // and counted.
            if (!entity.getName().equals(Data.getMarkName())) {
                if (!entity.getName().startsWith("§r")) {
                    if (!(entity instanceof Player)) {
                        if (!(entity instanceof ItemFrame)) {
                            if (!(entity instanceof Villager)) {
                                entity.remove();
                                removed.getAndIncrement();
                            }
                        }
                    }
                }
            }
        }));
        Bukkit.broadcastMessage(Data.getPrefix() + "§aEs wurden §6" + removed.get() + " §aEntities entfernt.");
    }

    private String countdownMessage(long secondsLeft) {
        StringBuilder stringBuilder = new StringBuilder();

        long secondsPerMinute = 60;

        // For example, 125 seconds gives 2 minutes and 5 seconds, rendered as "2 Minuten, 5
        // Sekunden"; 60 gives only "1 Minuten", since zero seconds are skipped.
        long minutes = secondsLeft / secondsPerMinute;
        long seconds = secondsLeft % secondsPerMinute;

        if (minutes > 0) stringBuilder.append(minutes + " Minuten");
        if (seconds > 0) stringBuilder.append((stringBuilder.length() > 0 ? ", " : "") + seconds + " Sekunden");

        return stringBuilder.toString();
    }

    public void setCountdown(int countdown) {
        // Setting resetCount too makes later cycles restart from the new value, not the old one.
        this.countdown = countdown;
        this.resetCount = countdown;
    }

    public void setAnnounceSeconds(List<Integer> announceSeconds) {
        this.announceSeconds = announceSeconds;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getResetCount() {
        return resetCount;
    }

    public List<Integer> getAnnounceSeconds() {
        return announceSeconds;
    }
}
