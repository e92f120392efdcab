// Stand-in for Bukkit's BukkitScheduler: repeating tasks run by ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongConsumer;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<LongConsumer, Plugin> tasks = new LinkedHashMap<>();
    private long tick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        long first = tick + Math.max(delay, 1);
        tasks.put(now -> {
            if (now >= first && (now - first) % period == 0) task.run();
        }, plugin);
        // Ids are the task count, so they repeat after cancellation, while Bukkit's ids are
        // unique.
        return tasks.size();
    }

    public void cancelTasks(Plugin plugin) {
        tasks.values().removeIf(owner -> owner == plugin);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            new ArrayList<>(tasks.keySet()).forEach(task -> task.accept(tick));
        }
    }
}
