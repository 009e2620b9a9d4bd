/*
 * Wraps a Runnable so that a priority pool can order, run and time it. Ordering defers to the
 * wrapped task when it is Comparable. run() gives the thread a NamedTask's priority, runs the
 * task, restores the priority and tells the listener that it finished. When ThreadPoolConfig
 * enables reporting, run() measures the delay before the start and the execution time, and sends a
 * JSON report to MonitorService if either passes its threshold. markDequeued should come before
 * run(); otherwise waitDuration stays 0 and the start delay counts from creation.
 */
package com.bytedance.sdk.component.task;

import com.bytedance.sdk.component.monitor.MonitorService;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.string.codec.runtime.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import strings.runtime.codec.internal.impl.TextDecoder;

public class PriorityTask implements Comparable, Runnable {
    /**
     * Together with state, decides whether run() decrements the shared runningCount: this happens
     * only when idle is false and state is 2.
     */
    private boolean idle;
    private ControlledThreadPool listener;
    /**
     * The state held before the last setState change; a value of 1 makes exceedsThreshold use the
     * long delay instead of the poll delay.
     */
    private int previousState;
    /**
     * Milliseconds from creation to markDequeued; 0 until that is called.
     */
    private long waitDuration;
    public static boolean debugEnabled = false;
    public static final AtomicInteger runningCount = new AtomicInteger(0);
    public final Runnable task;
    private boolean valid = true;
    private final long createTime = System.currentTimeMillis();
    private int state = 0;

    private void notifyListener(boolean start) {
        ControlledThreadPool l = this.listener;
        if (l != null) {
            l.onTaskStateChanged(this, start);
        }
    }

    public PriorityTask(Runnable task, ControlledThreadPool listener) {
        this.idle = true;
        this.previousState = 0;
        this.task = task;
        this.listener = listener;
    }

    /**
     * If any put throws, the remaining fields are skipped but the partly filled object is still
     * reported.
     */
    private void reportStats(long waitTime, long execTime, String taskName, int priority, int activeCount, int poolSize, MonitorService monitorService) {
        JSONObject report = new JSONObject();
        try {
            report.put(StringDecoder.decode(new byte[] {}, 49), this.createTime);
            report.put(StringDecoder.decode(new byte[] {}, 68), this.task
                    instanceof PriorityTask);
            report.put(StringDecoder.decode(new byte[] {}, 188),
                    debugEnabled);
            report.put(StringDecoder.decode(new byte[] {}, 180), waitTime);
            report.put(StringDecoder.decode(new byte[] {}, 253),
                    priority);
            report.put(StringDecoder.decode(new byte[] {}, 8),
                    this.waitDuration);
            report.put(StringDecoder.decode(new byte[] {}, 49),
                    this.state);
            report.put(TextDecoder.decode(new byte[] {}, 239),
                    this.previousState);
            report.put(TextDecoder.decode(new byte[] {}, 210), execTime);
            report.put(TextDecoder.decode(new byte[] {}, 216),
                    taskName);
            report.put(TextDecoder.decode(new byte[] {}, 72),
                    Thread.currentThread().getName());
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            report.put(StringDecoder.decode(new byte[] {}, 12),
                    activeCount);
            report.put(StringDecoder.decode(new byte[] {}, 3),
                    poolSize);
            report.put(TextDecoder.decode(new byte[] {}, 122),
                    config.isDisabled());
            report.put(StringDecoder.decode(new byte[] {}, 252),
                    MonitoredThread.getCount());
            report.put(StringDecoder.decode(new byte[] {}, 133), runningCount.get());
            report.put(TextDecoder.decode(new byte[] {}, 120), config.getMaxPoolSize());
            report.put(StringDecoder.decode(new byte[] {}, 187),
                    config.getMaxThreads());
            report.put(StringDecoder.decode(new byte[] {}, 134), config.canUseCoreExecutor());
        } catch (Exception ignored) {
        }
        monitorService.report(TextDecoder.decode(new byte[] {},
                74), report);
    }

    public PriorityTask(Runnable task) {
        this.idle = true;
        this.previousState = 0;
        this.task = task;
    }

    /**
     * Defers to the wrapped task's compareTo only when both task classes are Comparable and are
     * the same class or one extends the other. For example, two tasks of one Comparable class
     * compare by that class, while a Comparable task against an unrelated class yields 0, so the
     * two count as equal.
     */
    public int compareTask(PriorityTask task) {
        Class<?> keyClass = this.task.getClass();
        Class<?> otherKeyClass = task.task.getClass();
        if ((keyClass.isAssignableFrom(otherKeyClass)
                || otherKeyClass.isAssignableFrom(keyClass)) && this.task
                instanceof Comparable && task.task instanceof Comparable) {
            return ((Comparable) this.task).compareTo(task.task);
        }
        return 0;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        PriorityTask other = (PriorityTask) o;
        return compareTask(other);
    }

    public int getState() {
        return this.state;
    }

    public void markDequeued() {
        // E.g. a task created at 1000 ms and dequeued at 1250 ms gets 250.
        this.waitDuration = System.currentTimeMillis() - this.createTime;
    }

    @Override // java.lang.Runnable
    public void run() {
        NamedTask nt = null;
        Thread thread = Thread.currentThread();
        int priority = thread.getPriority();
        int newPriority = priority;
        if (this.task instanceof NamedTask) {
            nt = (NamedTask)this.task;
            // Capped at 10, the highest Java thread priority; a value below 1 makes setPriority
            // throw, and then the original priority is kept and reported.
            newPriority = Math.min(nt.getPriority(), 10);
            try {
                thread.setPriority(newPriority);
            } catch (Throwable e) {
                LogUtils.e(StringDecoder.decode(new byte[]{},
                        164), e);
                newPriority = priority;
            }
        }
        // Read once, so counts and timestamps are gathered only if reporting was on when the task
        // started.
        boolean reportEnabled = ThreadPoolConfig.INSTANCE.isFlag();
        long timeStamp = 0;
        long startTime = 0;
        int activeCount = 0;
        int poolSize = 0;
        if (reportEnabled) {
            activeCount = ThreadPoolConfig.INSTANCE.getCachedExecutor().getActiveCount();
            poolSize = ThreadPoolConfig.INSTANCE.getCoreExecutor().getActiveCount();
            // E.g. created at 1000, waitDuration 250 and starting at 1400 gives a timeStamp of
            // 150.
            startTime = System.currentTimeMillis();
            // time spent between dequeueing and actually starting
            timeStamp = startTime - this.waitDuration - this.createTime;
        }

        long waitTime;
        try {
            // If the task throws, the finally block still runs and the exception propagates, so no
            // report is made.
            this.task.run();

            waitTime = System.currentTimeMillis() - startTime;
        } finally {
            if (!this.idle && this.state == 2) {
                runningCount.decrementAndGet();
            }

            try {
                // Puts back the thread's own priority so that a pooled thread does not keep the
                // task's priority; the listener is told afterwards, even when the task threw.
                thread.setPriority(priority);
            } catch (Throwable e) {
                LogUtils.e(StringDecoder.decode(new byte[]{},
                        172), e);
            }

            notifyListener(false);
        }

        if (!reportEnabled) {
            return;
        }

        // Reports when the start delay passes the threshold picked by previousState, or when the
        // execution time passes the retry delay.
        if (exceedsThreshold(timeStamp) || waitTime > ThreadPoolConfig.INSTANCE.getRetryDelay()) {
            MonitorService ms = AutoService.get(MonitorService.class);
            // Without a registered MonitorService, the report is dropped after logging.
            if (ms == null) {
                LogUtils.e(StringDecoder.decode(new byte[]{},
                        28),
                        TextDecoder.decode(new byte[]{}, 178));
                return;
            }

            // Falls back to the wrapped class name when the task is not a NamedTask.
            String taskName = (nt != null) ? nt.getName() : this.task.getClass().getName();
            reportStats(timeStamp, waitTime, taskName, newPriority, activeCount, poolSize, ms);
        }
    }

    private boolean exceedsThreshold(long waitTime) {
        return this.previousState == 1
                ? (waitTime > ThreadPoolConfig.INSTANCE.getLongDelay())
                : (waitTime > ThreadPoolConfig.INSTANCE.getPollDelay());
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public void setListener(ControlledThreadPool listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        // The first change from 0 copies the new state into previousState; later changes keep the
        // old state. E.g. 0 to 1 gives previous 1, then 1 to 2 gives previous 1.
        this.previousState = this.state == 0 ? state : this.state;
        this.state = state;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public Runnable getTask() {
        return this.task;
    }

    public boolean isValid() {
        return this.valid;
    }
}
