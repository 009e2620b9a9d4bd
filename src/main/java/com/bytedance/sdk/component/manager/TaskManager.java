/*
 * Accepts cache events as a Reporter and hands them to a single lazily created CacheStore worker
 * bound to one RequestContext. report stamps the event time, starts the worker on first use,
 * counts the event in the shared static RequestStats and then enqueues it. When stats are enabled
 * and the counter reads 200, a stats event built from the counters is enqueued and the counters
 * are reset. Both flush and stats delivery are moved to the policy's executor, or to its fallback
 * executor, when called on the main looper.
 */
package com.bytedance.sdk.component.manager;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.dispatch.handler.CacheStore;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.network.session.manager.stats.RequestStats;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.api.Reporter;
import com.bytedance.sdk.component.signing.Task;
import com.bytedance.sdk.component.utils.LogUtils;
import com.textguard.runtime.codec.TextDecoder;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class TaskManager implements Reporter {
    /**
     * Static, so counts from every TaskManager instance accumulate together and are reset together
     * by deliver.
     */
    public static final RequestStats counter = new RequestStats();
    public static final long startTime = System.currentTimeMillis();
    public volatile int state = 0;
    private volatile Handler handler;
    /**
     * Created once under the instance lock in startWorker; callers copy it to a local so the value
     * they check is the value they use.
     */
    private volatile CacheStore worker;
    private RequestContext config;
    /**
     * Set when an event with execution serial 1 passes processTask with stats enabled.
     */
    public static long lastRunTime = 0L;
    private final Comparator<CacheEvent> comparator = new Comparator<CacheEvent>() {
        @Override
        public int compare(CacheEvent o1, CacheEvent o2) {
            return TaskManager.this.compareTasks(o1, o2);
        }
    };

    public TaskManager(RequestContext config) {
        this.config = config;
    }

    public CacheStore getWorker() {
        return this.worker;
    }

    public boolean isRunning() {
        return this.state == 1;
    }

    public boolean isPaused() {
        return this.state == 2;
    }

    @Override
    public void flush() {
        // Without a policy there is no executor to choose, so only an info message is logged.
        if (this.config != null && this.config.getPolicy() != null) {
            Logger2.logInfo(TextDecoder.decode(new byte[]{}, 152), this.config);
            final CachePolicy config = this.config.getPolicy();
            // Captured as a final local so the posted task uses the worker as it was when flush
            // ran.
            final CacheStore worker = this.worker;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Executor executor = config.getExecutor();
                if (executor == null) {
                    executor = config.getFallbackExecutor();
                }

                // With neither executor present, the flush is dropped after logging.
                if (executor == null) {
                    Logger2.logInfo(StringDecoder.decode(new byte[]{}, 40), this.config);
                    return;
                }

                executor.execute(new Task(StringDecoder.decode(new byte[]{}, 69)) {
                    public void run() {
                        if (worker != null) {
                            worker.scheduleMessage(72, TextDecoder.decode(new byte[]{}, 178));
                        }

                    }
                });
            } else if (worker != null) {
                worker.scheduleMessage(72, TextDecoder.decode(new byte[]{}, 193));
            }

        } else {
            Logger2.logInfo(StringDecoder.decode(new byte[]{}, 91), this.config);
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Null events sort first, and events of different kinds order by kind value, so kinds 2 and 5
     * give -3. Events of the same kind compare source init times, then execution serials when
     * those tie, and a zero time on either side makes them equal.
     */
    private int compareTasks(CacheEvent o1, CacheEvent o2) {
        if (o1 == null) {
            return o2 == null ? 0 : -1;
        } else if (o2 == null) {
            return 1;
        } else if (o1.getKind() == o2.getKind()) {
            long initTime1 = 0L;
            long execTime1 = 0L;
            if (o1.getSource() != null) {
                initTime1 = o1.getSource().getInitTime();
                execTime1 = o1.getSource().getExecutionSerial();
            }

            long initTime2 = 0L;
            long execTime2 = 0L;
            if (o2.getSource() != null) {
                initTime2 = o2.getSource().getInitTime();
                execTime2 = o2.getSource().getExecutionSerial();
            }

            if (initTime1 != 0L && initTime2 != 0L) {
                long diff = initTime1 - initTime2;
                // A gap larger than Integer.MAX_VALUE cannot fit the int result, so the pair
                // compares equal; init times 1000 and 400 return 600.
                if (Math.abs(diff) > 2147483647L) {
                    return 0;
                } else if (diff == 0L) {
                    // Serials 7 and 3 give 4, and a zero serial on either side gives 0.
                    return execTime1 != 0L && execTime2 != 0L ? (int) (execTime1 - execTime2) : 0;
                } else {
                    return (int) diff;
                }
            } else {
                return 0;
            }
        } else {
            return o1.getKind() - o2.getKind();
        }
    }

    @Override
    public void start() {
        if (this.config != null) {
            // The worker is started first so the flush that follows has a worker to signal.
            this.startWorker(this.config.getKey());
            this.flush();
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean startWorker(String contextKey) {
        try {
            // The unlocked test avoids taking the lock once a worker exists, and the locked test
            // stops two threads that both passed it from creating two workers. A session missing
            // from the registry, or a null config, leaves the worker unset and returns false.
            if (this.worker == null && !SessionRegistry.isSessionMissing(contextKey) && this.config != null) {
                synchronized (this) {
                    if (this.worker == null) {
                        this.worker = new CacheStore(this.config, this);
                        this.worker.start();
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logWarn(e.getMessage(), this.config);
        }

        return false;
    }

    @Override
    public void report(CacheEvent configvar) {
        // Null events and a missing config are logged through forceLog, so they appear even when
        // logging is disabled.
        if (configvar == null || this.config == null) {
            Logger2.forceLog(TextDecoder.decode(new byte[]{}, 192), this.config);
        } else {
            String contextKey = this.config.getKey();
            configvar.setTimeMillis(System.currentTimeMillis());
            // If creation fails, the worker stays null and the event is dropped without further
            // logging.
            this.startWorker(contextKey);
            CachePolicy config = this.config.getPolicy();
            CacheStore worker = this.worker;
            if (worker != null) {
                this.processTask(config, configvar);
                // Only kind 4 events pass true here, while the stats event in deliver always
                // passes true.
                worker.enqueue(configvar, configvar.getKind() == 4);
            }

        }
    }

    private void processTask(CachePolicy config, CacheEvent configvar) {
        try {
            // Counting is skipped entirely unless the policy turns stats on.
            if (config != null && config.isStatsEnabled()) {
                long execNo = 0L;
                if (configvar != null && configvar.getSource() != null) {
                    execNo = configvar.getSource().getExecutionSerial();
                }

                if (execNo == 1L) {
                    lastRunTime = System.currentTimeMillis();
                }

                AtomicLong failCount = counter.getFailCount();
                CacheMetrics.increment(failCount, 1, this.config);
                // the collected stats are sent once the counter reaches 200
                if (failCount.get() == 200L) {
                    final CachePolicy config2 = config;
                    final long executionSerial = execNo;
                    // On the main looper, delivery goes to an executor; with no executor available
                    // it is skipped.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Executor executor = config.getExecutor();
                        if (executor == null) {
                            executor = config.getFallbackExecutor();
                        }

                        if (executor != null) {
                            executor.execute(new Task(StringDecoder.decode(new byte[]{}, 43)) {
                                public void run() {
                                    TaskManager.this.deliver(config2, executionSerial);
                                }
                            });
                        }
                    } else {
                        this.deliver(config, executionSerial);
                    }
                }
            }
        } catch (Exception executionSerial) {
            LogUtils.logException(executionSerial);
        }

    }

    private void deliver(CachePolicy config, long executionSerial) {
        CacheStore worker = this.worker;
        if (config != null && worker != null) {
            // The stats JSON is built before reset, so the sent event carries the counts that
            // reached the threshold.
            worker.enqueue(config.buildStatsEvent(counter.toJson(executionSerial, this.config)), true);
            counter.reset();
        }
    }
}
