package org.talmetor.api.scheduler;

import java.util.function.Consumer;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.talmetor.api.TalmetorPlugin;

/**
 * Wraps the Bukkit scheduler so every task is registered under the plugin instance. None of the
 * methods pass taskConsumer to the scheduler as the task body of the handle they return. That
 * handle always belongs to a task with an empty body.
 */
public class TalmetorScheduler {

    private final BukkitScheduler scheduler;

    public TalmetorScheduler(BukkitScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public BukkitTask run(Consumer<? super BukkitTask> taskConsumer) {
        // The consumer runs right here on the calling thread, before this method returns. It does
        // not run inside the scheduled task.
        BukkitTask bukkitTask = scheduler.runTask(TalmetorPlugin.getInstance(), () -> {});
        taskConsumer.accept(bukkitTask);
        return bukkitTask;
    }

    public BukkitTask runLater(Consumer<? super BukkitTask> taskConsumer, long delay) {
        BukkitTask bukkitTask = scheduler.runTaskLater(TalmetorPlugin.getInstance(), () -> {}, delay);
        // The consumer runs in a second task with the same delay. The handle it receives is the
        // first, empty task, not the task it is running in.
        scheduler.runTaskLater(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delay);
        return bukkitTask;
    }

    public BukkitTask runTimer(Consumer<? super BukkitTask> taskConsumer, long delay, long period) {
        BukkitTask bukkitTask = scheduler.runTaskTimer(TalmetorPlugin.getInstance(), () -> {}, delay, period);
        // Two timers with the same delay and period are registered. Only the empty first one is
        // reachable through the returned handle or the consumer's argument.
        scheduler.runTaskTimer(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delay, period);
        return bukkitTask;
    }

    public BukkitTask runTimer(Consumer<? super BukkitTask> taskConsumer, long delayPeriod) {
        // Uses one value for both delay and period, e.g. 20 waits 20 ticks and then repeats every
        // 20 ticks.
        BukkitTask bukkitTask = scheduler.runTaskTimer(TalmetorPlugin.getInstance(), () -> {}, delayPeriod, delayPeriod);
        scheduler.runTaskTimer(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delayPeriod, delayPeriod);
        return bukkitTask;
    }

    public BukkitTask runAsync(Consumer<? super BukkitTask> taskConsumer) {
        // As with run, the consumer runs synchronously on the caller's thread, not on the async
        // worker.
        BukkitTask bukkitTask = scheduler.runTaskAsynchronously(TalmetorPlugin.getInstance(), () -> {});
        taskConsumer.accept(bukkitTask);
        return bukkitTask;
    }

    public BukkitTask runAsyncLater(Consumer<? super BukkitTask> taskConsumer, long delay) {
        BukkitTask bukkitTask = scheduler.runTaskLaterAsynchronously(TalmetorPlugin.getInstance(), () -> {}, delay);
        // The consumer runs off the main thread, so it must not touch world or entity state
        // directly.
        scheduler.runTaskLaterAsynchronously(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delay);
        return bukkitTask;
    }

    public BukkitTask runAsyncTimer(Consumer<? super BukkitTask> taskConsumer, long delay, long period) {
        BukkitTask bukkitTask = scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), () -> {}, delay, period);
        scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delay, period);
        return bukkitTask;
    }

    public BukkitTask runAsyncTimer(Consumer<? super BukkitTask> taskConsumer, long delayPeriod) {
        BukkitTask bukkitTask = scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), () -> {}, delayPeriod, delayPeriod);
        scheduler.runTaskTimerAsynchronously(TalmetorPlugin.getInstance(), () -> taskConsumer.accept(bukkitTask), delayPeriod, delayPeriod);
        return bukkitTask;
    }

}
