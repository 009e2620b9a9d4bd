package sdk.core.base.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the pay module's background tasks one after another on a worker thread. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
