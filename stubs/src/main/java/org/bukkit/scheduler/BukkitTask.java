// Stand-in for Bukkit's org.bukkit.scheduler.BukkitTask: a scheduled body, its next tick and period (0: runs once).
package org.bukkit.scheduler;

public class BukkitTask {
    final Runnable body;
    final boolean async;
    final long period;
    long nextTick;
    private volatile boolean cancelled;

    BukkitTask(Runnable body, boolean async, long nextTick, long period) {
        this.body = body;
        this.async = async;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
