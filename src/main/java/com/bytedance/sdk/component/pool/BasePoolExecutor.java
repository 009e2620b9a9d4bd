/*
 * Routes each task passed to execute through one dispatch step that wraps it as a PriorityTask and
 * tags it with the pool's type. When ThreadPoolConfig reports disabled and the pool has no free
 * core thread or already has queued work, the task goes to the shared scheduled executor with
 * state 3 instead. Subclasses customise the getPoolType, isSaturated and onOutOfMemory hooks.
 * onOutOfMemory receives any OutOfMemoryError raised while a task is handed off or the core size
 * is changed.
 */
package com.bytedance.sdk.component.pool;

import guard.runtime.strings.codec.text.TextDecoder;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.fallback.RejectPolicy;
import com.bytedance.sdk.component.task.PriorityTask;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BasePoolExecutor
        extends ThreadPoolExecutor {
    /**
     * Uses RejectPolicy.INSTANCE as the rejection handler when the caller gives none.
     */
    public BasePoolExecutor(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory) {
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                threadFactory, RejectPolicy.INSTANCE);
    }

    public BasePoolExecutor(
            int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                threadFactory, handler);
    }

    /**
     * Plain Runnables are wrapped so the state and dequeue marks can be set on them, while a
     * command that is already a PriorityTask is reused as is.
     */
    private void dispatch(Runnable command) {
        try {
            PriorityTask task;
            if (command instanceof PriorityTask) {
                task = (PriorityTask) command;
            } else {
                task = new PriorityTask(command);
            }
            task.markDequeued();
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            // True only when a core thread is free and nothing is waiting. With core 4, active 3
            // and queue 0 it is true; with core 4 and active 4 it is false even on an empty queue.
            boolean inThreshold = getCorePoolSize() > getActiveCount()
                    && getQueue().size() <= 0;
            // An enabled config always runs the task here. A disabled one still runs it here while
            // inThreshold holds, so only overflow work moves to the scheduled executor.
            if (!config.isDisabled() || inThreshold) {
                task.setState(getPoolType());
                super.execute(task);
                return;
            }
            LogUtils.d(TextDecoder.decode(new byte[]{}, 52),
                    TextDecoder.decode(new byte[]{}, 207) + command);
            // State 3 marks the task as moved to the scheduled executor, apart from the pool types
            // 0 to 2 returned by getPoolType here and in the cached and elastic subclasses.
            task.setState(3);
            config.getScheduledExecutor().submit(task);
        } catch (OutOfMemoryError oom) {
            // Whether the command still runs is up to onOutOfMemory, and the base version only
            // sets a debug flag.
            if (ThreadPoolConfig.INSTANCE.isStrict()) {
                MonitoredThread.setOverloaded(false);
            }
            onOutOfMemory(command, oom);
        }
    }

    /**
     * Every execute call, including those reached through ThreadPoolExecutor's submit, goes
     * through dispatch; subclasses that override execute reach it by calling super.execute.
     */
    @Override
    public void execute(Runnable command) {
        dispatch(command);
    }

    /**
     * Exceptions from the superclass, such as a size it refuses, are logged and swallowed, so
     * callers never see them. An OutOfMemoryError goes to onOutOfMemory with a null command.
     */
    public void setCorePoolSize(int corePoolSize) {
        try {
            super.setCorePoolSize(corePoolSize);
        } catch (Exception ise) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, 7),
                    ise.getMessage());
        } catch (OutOfMemoryError oom) {
            onOutOfMemory(null, oom);
        }
    }

    public void onOutOfMemory(Runnable command, OutOfMemoryError oom) {
        PriorityTask.debugEnabled = true;
    }

    /**
     * By default the pool never reports saturation; subclasses define their own load test.
     */
    public boolean isSaturated() {
        return false;
    }

    /**
     * Passed to PriorityTask.setState when a task runs on this pool; the cached and elastic
     * subclasses return 1 and 2.
     */
    public int getPoolType() {
        return 0;
    }
}
