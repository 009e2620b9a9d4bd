// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.util.ScheduleHelper: the template engine's
// background executor (tasks now, or after a delay). Only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduleHelper {
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, runnable -> {
        Thread thread = new Thread(runnable, "adexpress");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable task) {
        executor.execute(task);
    }

    public static void schedule(Runnable task, int priority) {
        executor.execute(task);
    }

    public static void execute(Runnable task, int priority) {
        executor.execute(task);
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }
}
