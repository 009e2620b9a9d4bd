package net.jalvovia.client.request;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, one shared pool for the app. */
public final class BackgroundExecutor implements Executor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }

    /** The shared pool itself, for callers that submit and keep the Future. */
    public static final class ExecutorHolder {
        private ExecutorHolder() {
        }

        public static ExecutorService getInstance() {
            return INSTANCE.pool;
        }

        public static ExecutorService getExecutor() {
            return INSTANCE.pool;
        }
    }
}
