/*
 * Threading helpers: a Handler on the main looper, and a shared pool with no core threads and an
 * unbounded maximum over a SynchronousQueue, so each task takes an idle thread or starts a new
 * one, and idle threads end after 60 seconds. Task failures in the pool are rethrown on the
 * worker. runOnMainThread runs a task at once on the main thread or posts it there.
 */
package app.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * 线程调度实用封装类。
 * </pre>
 */
public class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
// ---------------------------------------------------------------------------------------------+

    public static ExecutorService executor = new RethrowingExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    ///////////////////////////////////////////////////////////////////////////

    /**
     * <pre>
     * 任务执行结束后将其异常重新抛出的线程池。
     * </pre>
     */
    public static class RethrowingExecutor extends ThreadPoolExecutor {
        public RethrowingExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit unit, final BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        public void afterExecute(final Runnable r, final Throwable t) {
            super.afterExecute(r, t);

            Throwable throwable = t;

            // Tasks given to submit arrive as a Future that holds their exception, so t is null;
            // get() on the finished Future recovers the cause.
            if (t == null && r instanceof Future && ((Future) r).isDone()) {
                try {
                    ((Future) r).get();
                } catch (final ExecutionException e) {
                    throwable = e.getCause();
                } catch (final InterruptedException ignored) {
                    // ignore
                } catch (final CancellationException ignored) {
                    // a cancelled task is no failure
                }
            }

            if (throwable != null) {
                // Throwing from afterExecute ends the worker thread with this exception, so the
                // failure reaches the thread's uncaught exception handling instead of staying in
                // the Future.
                throw new RuntimeException(throwable);
            }

        }

    }

    ///////////////////////////////////////////////////////////////////////////

    public static void runOnMainThread(final Runnable task) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            // From another thread the task is queued on the main looper and runs later; the caller
            // does not wait for it.
            mainHandler.postDelayed(task, 0);
        }
    }
}
