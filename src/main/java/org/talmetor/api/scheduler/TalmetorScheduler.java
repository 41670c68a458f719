package org.talmetor.api.scheduler;

import java.util.function.Consumer;
import java.util.function.Function;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.talmetor.api.TalmetorPlugin;

/**
 * Wraps the Bukkit scheduler so every task is registered under the plugin instance. The caller's
 * consumer is the body of the scheduled task, and it is handed that task's own handle, the one
 * each method returns, so cancel() from inside or outside stops it.
 */
public class TalmetorScheduler {

    private final BukkitScheduler scheduler;

    public TalmetorScheduler(BukkitScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Schedules the consumer as the task body. The body runs on a later tick, after the handle
     * is stored.
     */
    private BukkitTask schedule(Consumer<? super BukkitTask> taskConsumer, Function<Runnable, BukkitTask> scheduling) {
        BukkitTask[] bukkitTask = new BukkitTask[1];
        bukkitTask[0] = scheduling.apply(() -> taskConsumer.accept(bukkitTask[0]));
        return bukkitTask[0];
    }

    public BukkitTask run(Consumer<? super BukkitTask> taskConsumer) {
        // Runs on the next tick, on the main thread.
        return schedule(taskConsumer, body -> scheduler.runTask(TalmetorPlugin.getInstance(), body));
    }

    public BukkitTask runLater(Consumer<? super BukkitTask> taskConsumer, long delay) {
        return schedule(taskConsumer, body -> scheduler.runTaskLater(TalmetorPlugin.getInstance(), body, delay));
    }

    public BukkitTask runTimer(Consumer<? super BukkitTask> taskConsumer, long delay, long period) {
        return schedule(taskConsumer, body -> scheduler.runTaskTimer(TalmetorPlugin.getInstance(), body, delay, period));
    }

    public BukkitTask runTimer(Consumer<? super BukkitTask> taskConsumer, long delayPeriod) {
        // Uses one value for both delay and period, e.g. 20 waits 20 ticks and then repeats every
        // 20 ticks.
        return schedule(taskConsumer, body -> scheduler.runTaskTimer(TalmetorPlugin.getInstance(), body, delayPeriod, delayPeriod));
    }

    public BukkitTask runAsync(Consumer<? super BukkitTask> taskConsumer) {
        // Runs on an async worker, not on the caller's thread.
        return schedule(taskConsumer, body -> scheduler.runTaskAsynchronously(TalmetorPlugin.getInstance(), body));
    }

    public BukkitTask runAsyncLater(Consumer<? super BukkitTask> taskConsumer, long delay) {
        // The consumer runs off the main thread, so it must not touch world or entity state
        // directly.
        return schedule(taskConsumer, body -> scheduler.runTaskLaterAsynchronously(TalmetorPlugin.getInstance(), body, delay));
    }

    public BukkitTask runAsyncTimer(Consumer<? super BukkitTask> taskConsumer, long delay, long period) {
        return schedule(taskConsumer, body -> scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), body, delay, period));
    }

    public BukkitTask runAsyncTimer(Consumer<? super BukkitTask> taskConsumer, long delayPeriod) {
        return schedule(taskConsumer, body -> scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), body, delayPeriod, delayPeriod));
    }

}
