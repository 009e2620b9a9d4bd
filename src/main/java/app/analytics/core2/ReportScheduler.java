package app.analytics.core2;

import app.net.task.ConfigStore;
import app.report.store.EventStore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Uploads the stored events every ConfigStore.getRetryInterval() seconds while it runs; stop sends what is left. */
public class ReportScheduler {
    private static final ReportScheduler instance = new ReportScheduler();
    private ScheduledExecutorService timer;

    public static ReportScheduler getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (timer != null) {
            return;
        }
        long interval = Math.max(1, ConfigStore.getInstance().getRetryInterval());
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleWithFixedDelay(() -> EventStore.getInstance().flushEvents(), interval, interval, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        EventStore.getInstance().flushEvents();
        EventStore.getInstance().flushSecondary();
    }
}
