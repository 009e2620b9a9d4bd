/*
 * A pool built on a SynchronousQueue, so it holds no waiting work and each task must go straight
 * to a thread, be rejected, or be sent to the executor ThreadPoolConfig exposes as the cached
 * executor. execute offloads work to that shared executor first when
 * ElasticPoolExecutor.hasIdleCapacity reports room, then when every thread here is busy, and
 * otherwise runs it through the base dispatch. After each task, a worker may also pull tasks from
 * the shared executor's queue and run them inline, with drainingCount limiting how many workers do
 * so at once.
 */
package com.bytedance.sdk.component.pool;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.task.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CachedPoolExecutor
        extends BasePoolExecutor {
    /**
     * Number of worker threads currently inside the drain loop of afterExecute.
     */
    private AtomicInteger drainingCount = new AtomicInteger(0);

    public CachedPoolExecutor(
            int coreThreads,
            int maxThreads,
            long keepAliveTime,
            TimeUnit unit,
            ThreadFactory threadFactory) {
        super(coreThreads, maxThreads, keepAliveTime, unit,
                new SynchronousQueue<Runnable>(), threadFactory);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        ThreadPoolExecutor runner =
                ThreadPoolConfig.INSTANCE.getCachedExecutor();
        BlockingQueue<Runnable> taskQueue = runner.getQueue();
        if (taskQueue.size() == 0) {
            return;
        }
        final int maxSize = getMaximumPoolSize();
        // Caps concurrent drainers at max(core, max/4). For example, core 2 and max 16 give a cap
        // of 4, so a fifth finishing worker returns at once.
        if (drainingCount.get() >= Math.max(getCorePoolSize(), maxSize / 4)) {
            return;
        }
        try {
            drainingCount.getAndIncrement();
            // Drains only while fewer than half the maximum threads are busy, for example under 8
            // of 16. It stops on shutdown, termination or an empty poll.
            while (getActiveCount() < (maxSize / 2)) {
                if (isShutdown()) {
                    break;
                }
                if (isTerminated()) {
                    break;
                }
                if (isTerminating()) {
                    break;
                }
                Runnable task = taskQueue.poll();
                if (task == null) {
                    break;
                }
                if (task instanceof PriorityTask) {
                    PriorityTask t1 = (PriorityTask) task;
                    // Tagged with this pool's type because it now runs on this pool's worker.
                    t1.setState(getPoolType());
                    t1.markDequeued();
                }
                // Runs on the current worker thread, so this afterExecute returns only after the
                // drained tasks finish.
                task.run();
            }
        } finally {
            // Done in finally so an exception from a drained task cannot leave the count raised
            // and block later drains.
            drainingCount.getAndDecrement();
        }
    }

    /**
     * A RedirectedTask skips both offload checks and goes to the base dispatch, so a task that was
     * already redirected is not sent out again.
     */
    public void execute(Runnable command) {
        if (command instanceof RedirectedTask) {
            super.execute(command);
            return;
        }
        if (dispatch(command)) {
            return;
        }
        // With every thread busy, meaning active is at or above the maximum, the task goes to the
        // shared executor instead of being offered to the SynchronousQueue here.
        if (isSaturated()) {
            PriorityTask task;
            if (command instanceof PriorityTask) {
                task = (PriorityTask) command;
                task.setIdle(false);
            } else {
                task = new RedirectedTask(command);
            }
            ThreadPoolConfig.INSTANCE.getCachedExecutor().execute(task);
            return;
        }
        super.execute(command);
    }

    @Override
    public void onOutOfMemory(Runnable command, OutOfMemoryError oom) {
        // The command is rerouted to the shared executor. A null command, as passed from
        // setCorePoolSize, only leads to the reset of core-thread timeout.
        super.onOutOfMemory(command, oom);
        if (command != null) {
            PriorityTask task;
            if (command instanceof PriorityTask) {
                task = (PriorityTask) command;
                task.setIdle(false);
            } else {
                task = new RedirectedTask(command);
            }
            ThreadPoolConfig.INSTANCE.getCachedExecutor().execute(task);
        }
        try {
            allowCoreThreadTimeOut(false);
        } catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, 87), e);
        }
    }

    @Override
    public boolean isSaturated() {
        int shortlyCount = getActiveCount();
        return shortlyCount >= getMaximumPoolSize();
    }

    /**
     * Returns false so that execute tries the other routes when the shared executor lacks idle
     * capacity or a PriorityTask reports itself invalid. On success, runningCount is raised before
     * the handoff, and hasIdleCapacity checks that count against its own limit.
     */
    private boolean dispatch(Runnable command) {
        if (!ElasticPoolExecutor.hasIdleCapacity()) {
            return false;
        }
        PriorityTask task;
        if (command instanceof PriorityTask) {
            task = (PriorityTask) command;
            if (!task.isValid()) {
                return false;
            }
        } else {
            task = new RedirectedTask(command);
        }
        PriorityTask.runningCount.incrementAndGet();
        task.setIdle(false);
        ThreadPoolConfig.INSTANCE.getCachedExecutor().execute(task);
        return true;
    }

    @Override
    public int getPoolType() {
        return 1;
    }
}
