// Stand-in for Bukkit's org.bukkit.scheduler.BukkitScheduler: tasks run on server ticks that the host advances, on the
// ticking (main) thread, or on a worker thread for the asynchronous forms. A delay under one tick means the next tick.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(body -> {
        Thread thread = new Thread(body, "Scheduler worker");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;

    private BukkitTask schedule(Runnable body, boolean async, long delay, long period) {
        BukkitTask task = new BukkitTask(body, async, currentTick + Math.max(1, delay), Math.max(0, period));
        tasks.add(task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(task, false, 1, 0); }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(task, false, delay, 0); }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(task, false, delay, Math.max(1, period)); }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return schedule(task, true, 1, 0); }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) { return schedule(task, true, delay, 0); }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return schedule(task, true, delay, Math.max(1, period)); }

    /** The host's part: advances one tick and runs the tasks that are due. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : tasks) {
            if (task.isCancelled()) {
                tasks.remove(task);
                continue;
            }
            if (task.nextTick > currentTick) continue;
            if (task.period > 0) task.nextTick += task.period;
            else tasks.remove(task);
            if (task.async) workers.execute(task.body);
            else task.body.run();
        }
    }
}
