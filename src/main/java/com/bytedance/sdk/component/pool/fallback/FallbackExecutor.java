/*
 * Sets up a thread pool so its queue is a TaskQueue and its threads come from a
 * MonitoredThreadFactory. When ThreadPoolConfig is enabled, it also makes idle core threads time
 * out and registers the pool with ThreadPoolCleaner. execute and the three submit overloads catch
 * an OutOfMemoryError during handoff and retry on an executor that ThreadPoolCleaner finds for
 * this pool's queue name, rethrowing if none is found. shutdown, shutdownNow and finalize remove
 * the pool from the cleaner again.
 */
package com.bytedance.sdk.component.pool.fallback;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.ThreadPoolCleaner;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.task.MonitoredThreadFactory;
import com.bytedance.sdk.component.thread.task.TaskQueue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class FallbackExecutor
        extends RejectPolicy {
    /**
     * Both constructors wrap the given queue and factory, then run configureCoreThreads, which
     * reads the keep-alive set by the superclass constructor.
     */
    public FallbackExecutor(
            int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                new TaskQueue(workQueue),
                new MonitoredThreadFactory(threadFactory, 2));
        configureCoreThreads();
    }

    public FallbackExecutor(
            int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                new TaskQueue(workQueue),
                new MonitoredThreadFactory(threadFactory, 2), handler);
        configureCoreThreads();
    }

    /**
     * The lookup key is the cleaner's name for this pool's queue; a null result makes callers
     * rethrow the original error.
     */
    private ExecutorService fallbackService() {
        ThreadPoolCleaner cleaner = ThreadPoolCleaner.INSTANCE;
        BlockingQueue<Runnable> workQueue = getQueue();
        String key = cleaner.getQueueName(workQueue);

        return cleaner.findExecutor(StringDecoder.decode(new byte[]{}, 220), key);
    }

    /**
     * Does everything only when config is enabled, including registration. Core timeout is
     * switched on through super because this class's own allowCoreThreadTimeOut ignores calls.
     */
    private void configureCoreThreads() {
        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
        if (!config.isEnabled()) {
            return;
        }
        if (!super.allowsCoreThreadTimeOut()) {
            // The keep-alive is set first and kept at 1 second or more, because ThreadPoolExecutor
            // refuses core timeout with a zero keep-alive.
            long seconds = clampKeepAlive(20l);
            setKeepAliveTime(seconds, TimeUnit.SECONDS);
            try {
                super.allowCoreThreadTimeOut(true);
            } catch (Throwable t) {
            }
        }
        ThreadPoolCleaner.INSTANCE.register(this);
    }

    // core thread timeout is managed by configureCoreThreads only
    @Override
    public void allowCoreThreadTimeOut(boolean value) {
    }

    /**
     * Takes the smaller of the limit and the current keep-alive in whole seconds, raised to at
     * least 1. A 3 ms keep-alive reads as 0 seconds, so min(20, 0) is 0 and the result is 1; a 60
     * second keep-alive gives 20.
     */
    private long clampKeepAlive(long above) {
        long remoteKeepAlive = getKeepAliveTime(TimeUnit.SECONDS);
        long v = Math.min(above, remoteKeepAlive);
        if (v > 1) {
            return v;
        }
        return 1l;
    }

    @Override
    public void execute(Runnable command) {
        // Only OutOfMemoryError is caught; a rejection from the pool still reaches the caller.
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            super.execute(command);
            return;
        }
        try {
            super.execute(command);
        } catch (OutOfMemoryError oom) {
            ExecutorService service = fallbackService();
            if (service == null) {
                throw oom;
            }
            service.execute(command);
        }
    }

    /**
     * Shuts the pool down and removes it from the cleaner when it is collected.
     */
    public void finalize() {
        super.finalize();
        shutdown();
        ThreadPoolCleaner.INSTANCE.unregister(this);
    }

    /**
     * Rewraps any replacement factory so new threads stay monitored like those from the
     * constructors.
     */
    @Override
    public void setThreadFactory(ThreadFactory factory) {
        super.setThreadFactory(
                new MonitoredThreadFactory(factory, 2));
    }

    @Override
    public void shutdown() {
        super.shutdown();
        ThreadPoolCleaner.INSTANCE.unregister(this);
    }

    @Override
    public List<Runnable> shutdownNow() {
        // The pool is unregistered before its queued tasks are removed and returned.
        ThreadPoolCleaner.INSTANCE.unregister(this);
        return super.shutdownNow();
    }

    /**
     * Uses the same fallback as execute, and the returned Future then belongs to the fallback
     * executor.
     */
    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task, result);
        } else {
            try {
                return super.submit(task, result);
            } catch (OutOfMemoryError oom) {
                ExecutorService service = fallbackService();
                if (service == null) {
                    throw oom;
                }
                return service.submit(task, result);
            }
        }
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task);
        } else {
            try {
                return super.submit(task);
            } catch (OutOfMemoryError oom) {
                ExecutorService service = fallbackService();
                if (service == null) {
                    throw oom;
                }
                return service.submit(task);
            }
        }
    }

    @Override
    public Future submit(Runnable task) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task);
        } else {
            try {
                return super.submit(task);
            } catch (OutOfMemoryError oom) {
                ExecutorService service = fallbackService();
                if (service == null) {
                    throw oom;
                }
                return service.submit(task);
            }
        }
    }
}
