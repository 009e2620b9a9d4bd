/*
 * A pool that grows its core size under backlog and resets it once the backlog clears, both only
 * while MonitoredThread monitoring is on. execute raises the core size by up to four when the
 * waiting queue reaches twice the core size. afterExecute sets it back to ThreadPoolConfig's max
 * pool size once the queue is empty. The class also provides the static hasIdleCapacity check used
 * by CachedPoolExecutor, and on OutOfMemoryError it puts the task back into its own queue.
 */
package com.bytedance.sdk.component.pool;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.task.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ElasticPoolExecutor
        extends BasePoolExecutor {
    private ScheduledFuture<?> scheduledTask;

    public ElasticPoolExecutor(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                threadFactory);
    }

    /**
     * Does nothing while any work is still waiting, so a raised core size stays until the queue
     * fully drains; a null queue is also skipped.
     */
    private void adjustCorePoolSize() {
        BlockingQueue<Runnable> taskQueue = getQueue();
        final int maxSize = ThreadPoolConfig.INSTANCE.getMaxPoolSize();
        if (getCorePoolSize() == maxSize) {
            return;
        }
        if (taskQueue == null || taskQueue.size() != 0) {
            return;
        }
        setCorePoolSize(maxSize);
    }


    /**
     * Reads the shared cached executor, not this pool. With a core size of 8, active must be at
     * most 6 and runningCount under 4; any queued task, shutdown or termination gives false.
     */
    public static boolean hasIdleCapacity() {
        ThreadPoolExecutor executor =
                ThreadPoolConfig.INSTANCE.getCachedExecutor();
        if (executor.getQueue().size() != 0) {
            return false;
        }
        if (executor.isShutdown()) {
            return false;
        }
        if (executor.isTerminated()) {
            return false;
        }
        int activeCount = executor.getActiveCount();
        int corePoolSize = executor.getCorePoolSize();
        if (activeCount >= (corePoolSize - 1)) {
            return false;
        }
        return PriorityTask.runningCount.get() < (corePoolSize / 2);
    }

    /**
     * With core 4 and maxThreads 10 the target is 8, applied only once 8 or more tasks wait. With
     * core already at maxThreads the target equals core and nothing changes. Returns true once
     * setCorePoolSize has been called.
     */
    private boolean expandCorePool() {
        BlockingQueue<Runnable> taskQueue = getQueue();
        int coreSize = getCorePoolSize();
        final int maxSize = Math.min(coreSize + 4,
                MonitoredThread.maxThreads);
        if (coreSize >= maxSize) {
            return false;
        }
        if (taskQueue == null || taskQueue.size() < coreSize * 2) {
            return false;
        }
        try {
            setCorePoolSize(maxSize);
            return true;
        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 134),
                    e.getMessage());
        }
        return false;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (!MonitoredThread.isMonitorEnabled()) {
            return;
        }
        adjustCorePoolSize();
    }

    public void execute(Runnable command) {
        if (MonitoredThread.isMonitorEnabled()) {
            // Runs before the task is queued; raising the core size lets ThreadPoolExecutor start
            // extra threads for the backlog already waiting.
            expandCorePool();
        }
        super.execute(command);
    }

    /**
     * Cancels with interruption if scheduledTask has been set; otherwise does nothing.
     */
    public void cancelTask() {
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
        }
    }

    @Override
    public void onOutOfMemory(Runnable command, OutOfMemoryError oom) {
        super.onOutOfMemory(command, oom);
        boolean handled = false;
        try {
            // A non-null task is put straight back in the queue without starting a worker, so it
            // runs when an existing worker next polls. A null command comes from setCorePoolSize
            // and only clears the overload flag.
            if (command != null) {
                // put the task back into the queue so it runs later
                handled = getQueue().offer(command);
            } else {
                handled = true;
                MonitoredThread.setOverloaded(false);
            }
            // Reached only if the steps above did not throw.
            allowCoreThreadTimeOut(false);
        } catch (Throwable t) {
        }
        // Rethrows the original error when the queue refused the task or a step threw before
        // handled was set.
        if (!handled) {
            throw oom;
        }
    }

    @Override
    public boolean isSaturated() {
        // Saturated once the waiting tasks exceed twice the core size; for example, core 4 needs 9
        // queued tasks.
        BlockingQueue<Runnable> waitingQueue = getQueue();
        if (waitingQueue == null) {
            return false;
        }
        int pooledThreads = getCorePoolSize();
        return waitingQueue.size() > (pooledThreads * 2);
    }

    @Override
    public int getPoolType() {
        return 2;
    }
}
