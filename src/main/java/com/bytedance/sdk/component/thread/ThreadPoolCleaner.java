/*
 * Tracks registered thread pools through weak references and shrinks those that have idle threads.
 * findIdleExecutors is the shared scan: it drops pools that were collected, shut down, terminated
 * or are terminating. It keeps pools with an empty queue and at least one idle worker, and can
 * sort them most-idle first. findExecutor and cleanExecutor use that scan and then, in private
 * mode, schedule cleanIdleThreads on the config's scheduler 100 ms later. resetExecutor briefly
 * lowers a pool's keep-alive so idle workers exit, then restores it; the resetting set keeps two
 * resets of one pool from overlapping.
 */
package com.bytedance.sdk.component.thread;

import text.codec.runtime.strings.decode.DecodeUtils;

import com.text.cipher.util.StringDecoder;
import com.bytedance.sdk.component.pool.fallback.FallbackExecutor;
import com.bytedance.sdk.component.task.MonitoredThreadFactory;
import com.bytedance.sdk.component.thread.task.TaskQueue;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolCleaner {

    /**
     * Built eagerly when the class loads; its constructor already asks the config for the
     * scheduler, which creates it if absent.
     */
    public static final ThreadPoolCleaner INSTANCE;
    static {
        INSTANCE = new ThreadPoolCleaner();
    }
    private StrategyMarker monitor;
    private ExecutorMarker marker;
    /**
     * Guarded by this object's lock in register, unregister and the scan. Weak references let a
     * registered pool be collected, and the scan then skips it.
     */
    private final List<WeakReference<ThreadPoolExecutor>> executors;
    // pools whose keep-alive is lowered and not yet restored
    private final Set<ThreadPoolExecutor> resetting = Collections.newSetFromMap(new ConcurrentHashMap<ThreadPoolExecutor, Boolean>());
    private ScheduledExecutorService scheduler() {
        return ThreadPoolConfig.INSTANCE.getScheduledExecutor();
    }
    /**
     * Scans with no type and no sorting, so pools on priority queues are included too.
     * countThreads runs before and after only when monitor is set.
     */
    private void cleanIdleThreads() {
        List<ThreadPoolExecutor> list = findIdleExecutors(null, false, false);
        if (list != null && list.size() != 0) {
            if (monitor != null) {
                ThreadUtils.countThreads();
            }
            HashMap hashMap = new HashMap();
            Iterator threadIdle = list.iterator();
            while (true) {
                ThreadPoolExecutor executor;
                do {
                    if (!threadIdle.hasNext()) {
                        if (monitor != null) {
                            ThreadUtils.countThreads();
                        }
                        return;
                    }
                    executor = (ThreadPoolExecutor) threadIdle.next();
                } while (executor == null);

                ThreadFactory factory = executor.getThreadFactory();
                if (factory instanceof NamedThreadFactory) {
                    hashMap.put(((NamedThreadFactory) factory).namePrefix + DecodeUtils.decode(new byte[]{}, 234) + executor.hashCode(), executor.getPoolSize());
                } else if (factory instanceof MonitoredThreadFactory) {
                    hashMap.put(((MonitoredThreadFactory) factory).getDelegateName() + StringDecoder.decrypt(new byte[]{}, 143) + executor.hashCode(), executor.getPoolSize());
                } else {
                    hashMap.put(factory.getClass().getName() + DecodeUtils.decode(new byte[]{}, 203) + executor.hashCode(), executor.getPoolSize());
                }
                // Every listed pool is reset; resetExecutor itself skips a pool whose earlier
                // reset has not yet been restored.
                resetExecutor(executor);
            }
        }
    }

    public interface ExecutorMarker {
    }

    public interface StrategyMarker {
    }

    private ThreadPoolCleaner() {
        this.executors = new ArrayList();
        // scheduler() creates the shared scheduler on first use, so building this singleton also
        // builds it.
        scheduler().schedule(new Runnable() {
            public void run() {
            }
        }, 1, TimeUnit.MINUTES);
    }

    /**
     * Removes every entry referring to this exact instance, compared by identity; references whose
     * pool was already collected stay in the list.
     */
    public synchronized void unregister(FallbackExecutor executor) {
        Iterator iter = this.executors.iterator();
        while (iter.hasNext()) {
            WeakReference next = (WeakReference) iter.next();
            if (next.get() == executor) {
                iter.remove();
            }
        }
    }

    /**
     * Unregistering first keeps an executor listed at most once; the lock is reentrant, so the
     * nested synchronized call does not block.
     */
    public synchronized void register(FallbackExecutor executor) {
        unregister(executor);
        this.executors.add(new WeakReference(executor));
    }

    /**
     * Returns the TaskQueue's own name, otherwise the queue's class name.
     */
    public String getQueueName(BlockingQueue blockingQueue) {
        if (blockingQueue instanceof TaskQueue) {
            return ((TaskQueue) blockingQueue).getName();
        }
        return blockingQueue.getClass().getName();
    }

    /**
     * A non-null type excludes pools backed by priority queues. The list is sorted so index 0 has
     * the most idle workers, and null comes back when none qualify. Cleanup is scheduled either
     * way.
     */
    public ThreadPoolExecutor findExecutor(String remark, String type) {
        List<ThreadPoolExecutor> list = findIdleExecutors(type, false, true);
        logThreadStates(list, remark);
        ThreadPoolExecutor executor = null;
        if (list.size() > 0) {
            executor = (ThreadPoolExecutor) list.get(0);
        }
        scheduleCleanup();
        return executor;
    }

    private synchronized List<ThreadPoolExecutor> findIdleExecutors(String type, boolean isUnique, boolean needSort) {
        ArrayList executors = new ArrayList();
        Iterator iut = this.executors.iterator();
        while (true) {
            ThreadPoolExecutor executor;

            // These nested loops step past entries whose pool is gone, shut down or terminated;
            // terminating pools are skipped just below.
            do {
                do {
                    do {
                        if (!iut.hasNext()) {
                            if (needSort && !isUnique) {
                                try {
                                    // Sorts by idle workers (pool size minus active count), most
                                    // first: a pool of 4 with 1 active (3 idle) goes before a pool
                                    // of 2 with 2 active (0 idle). The counts are read live and
                                    // can change mid-sort; a failed sort is logged and the list is
                                    // returned in scan order.
                                    Collections.sort(executors, new Comparator() {
                                        public int compare(Object arg0, Object arg1) {
                                            return compareExecutors((ThreadPoolExecutor) arg0, (ThreadPoolExecutor) arg1);
                                        }

                                        public int compareExecutors(ThreadPoolExecutor first, ThreadPoolExecutor next) {
                                            int idle1 = first.getPoolSize() - first.getActiveCount();
                                            int idle2 = next.getPoolSize() - next.getActiveCount();
                                            if (idle2 > idle1) {
                                                return 1;
                                            }
                                            return idle1 > idle2 ? -1 : 0;
                                        }
                                    });
                                } catch (Exception e) {
                                    LogUtils.error(e);
                                }
                            }
                            int idleCount = executors.size();
                            int execCount = this.executors.size();
                            return executors;
                        }
                        WeakReference executorRef = (WeakReference) iut.next();
                        executor = executorRef == null ? null : (ThreadPoolExecutor) executorRef.get();
                    } while (executor == null);
                } while (executor.isShutdown());
            } while (executor.isTerminated());
            if (executor.isTerminating()) {
                continue;
            }
            BlockingQueue queue = executor.getQueue();
            boolean priorityQueue = false;
            // A TaskQueue counts as a priority queue when the queue it wraps is a
            // PriorityBlockingQueue.
            if (queue instanceof TaskQueue) {
                priorityQueue = (((TaskQueue) queue).getDelegate() instanceof PriorityBlockingQueue);
            } else if (queue instanceof PriorityBlockingQueue) {
                priorityQueue = true;
            }
            // A pool qualifies only with nothing queued and fewer active workers than threads, for
            // example size 3 with 2 active. When a type is given, priority-queue pools never
            // qualify.
            if (executor.getQueue().isEmpty()) {
                if (type == null || !priorityQueue) {
                    if (executor.getActiveCount() < executor.getPoolSize()) {
                        executors.add(executor);
                        // With isUnique, the first match ends the scan and the one-item list is
                        // returned unsorted.
                        if (isUnique) {
                            break;
                        }
                    }
                }
            }
        }
        return executors;
    }

    public void scheduleCleanup() {
        // Only in private mode; otherwise findExecutor and cleanExecutor never trigger a cleanup.
        if (ThreadPoolConfig.INSTANCE.isPrivate()) {
            scheduler().schedule(new Runnable() {
                public void run() {
                    cleanIdleThreads();
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void resetExecutor(final ThreadPoolExecutor pool) {
        // add fails while an earlier reset of this pool is still pending. Running again then would
        // capture the lowered 1 ns keep-alive as the value to restore.
        if (!resetting.add(pool)) {
            return;
        }
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        final long keepAlive = pool.getKeepAliveTime(timeUnit);
        final boolean allowCore = pool.allowsCoreThreadTimeOut();
        // Keep-alive is made positive before core time-out is enabled, because ThreadPoolExecutor
        // rejects enabling core time-out while keep-alive is zero.
        pool.setKeepAliveTime(1, timeUnit);
        // ThreadPoolExecutor only acts on the core time-out flag, including interrupting idle
        // workers, when its value changes. A pool that already allowed it is therefore switched
        // off first, so the next call is a real change.
        if (allowCore) {
            pool.allowCoreThreadTimeOut(false);
        }
        pool.allowCoreThreadTimeOut(true);
        scheduler().schedule(new Runnable() {
            @Override
            public void run() {
                // The saved value is in nanoseconds. A saved 0 is restored as 60 ns, because core
                // time-out is still enabled at this point and a zero keep-alive would be rejected.
                // Core time-out is restored second, then the pool leaves the resetting set so
                // later resets can run.
                pool.setKeepAliveTime(keepAlive == 0 ? 60 : keepAlive, TimeUnit.NANOSECONDS);
                pool.allowCoreThreadTimeOut(allowCore);
                resetting.remove(pool);
            }
        }, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns early when the list is empty or no marker is set. Otherwise it keys each pool by its
     * factory name and hash code, and counts blocked or waiting threads by name after removing a
     * pattern from each name.
     */
    private void logThreadStates(List<ThreadPoolExecutor> executors, String type) {
        if (executors == null || executors.size() == 0) {
            return;
        }
        if (marker == null) {
            return;
        }
        HashMap hashMap = new HashMap();
        Iterator iter = executors.iterator();
        while (iter.hasNext()) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) iter.next();
            if (executor != null) {
                ThreadFactory factory = executor.getThreadFactory();
                if (factory instanceof NamedThreadFactory) {
                    hashMap.put(((NamedThreadFactory) factory).namePrefix + StringDecoder.decrypt(new byte[]{}, 172) + executor.hashCode(), executor.getPoolSize());
                } else if (factory instanceof MonitoredThreadFactory) {
                    hashMap.put(((MonitoredThreadFactory) factory).getDelegateName() + DecodeUtils.decode(new byte[]{}, 228) + executor.hashCode(), executor.getPoolSize());
                } else {
                    hashMap.put(factory.getClass().getName() + StringDecoder.decrypt(new byte[]{}, 59) + executor.hashCode(), executor.getPoolSize());
                }
            }
        }
        HashMap hashMap2 = new HashMap();
        ThreadGroup rootThreadGroup = ThreadUtils.rootThreadGroup();
        int activeCount = rootThreadGroup.activeCount();
        // Room for half again the active count covers threads started before enumerate, which
        // silently drops any that do not fit.
        Thread threadArr[] = new Thread[(activeCount + (activeCount / 2))];
        int enumerate = rootThreadGroup.enumerate(threadArr);
        for (int index = 0; index < enumerate; index++) {
            Thread thread = threadArr[index];
            Thread.State state = thread.getState();
            if (state == Thread.State.BLOCKED || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
                String replaceAll = thread.getName().replaceAll(StringDecoder.decrypt(new byte[]{}, 133), "");
                hashMap2.put(replaceAll, hashMap2.get(replaceAll) == null ? 1 : (Integer) hashMap2.get(replaceAll) + 1);
            }
        }
    }

    /**
     * Unlike cleanIdleThreads, this resets only the pool with the most idle workers straight away,
     * then schedules the full cleanup.
     */
    public void cleanExecutor(String type) {
        List<ThreadPoolExecutor> list = findIdleExecutors(null, false, true);
        if (list == null || list.size() == 0) {
            return;
        }
        logThreadStates(list, type);
        int size = list.size();
        ThreadPoolExecutor executor = list.get(0);
        if (executor != null) {
            resetExecutor(executor);
        }
        scheduleCleanup();
    }
}
