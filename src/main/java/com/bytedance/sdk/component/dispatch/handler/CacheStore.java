/*
 * Buffers cache events and moves them through a message handler on a worker looper, writing each
 * to a layered cache, reading a batch back and handing it to a request dispatcher. Events arrive
 * through enqueue. Until start has posted message 1 they wait in a pending list; afterwards each
 * is posted as message 74. handleMessage routes codes 1, 3, 5, 71, 72 and 74 to dispatch, which
 * drops the event, requests a retry, or stores it and routes the batch read back. Routed events
 * are submitted at once or collected in attachedList and flushed by a delayed message 5. Code 72
 * submissions block up to five seconds on a shared lock and may re-post code 72 until a retry
 * limit is reached.
 */
package com.bytedance.sdk.component.dispatch.handler;

import stringpool.runtime.decode.primary.Decoder;
import stringpool.runtime.format.builder.FlagFormatter;

import android.os.Handler;
import android.os.Message;

import com.textpool.codec.legacy.StringDecoder;
import com.bytedance.sdk.component.cache.chain.CacheLayer;
import com.bytedance.sdk.component.cache.chain.CacheResult;
import com.bytedance.sdk.component.cache.chain.LayeredCache;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 缓存主类
 *
 */
public class CacheStore extends LooperCallback implements Handler.Callback {
    /**
     * Shared by all instances; bufferOrFlush overwrites it from the policy's batch config whenever
     * one is present, so 10 applies only until a config is seen.
     */
    private static int maxBatchSize = 10;
    /**
     * Flush delay in milliseconds that scheduleFlush uses when the policy has no batch config.
     */
    private static int defaultDelay = 200;
    /**
     * Monitor passed to dispatcher.submit and waited on in waitForResult for code 72 submissions.
     */
    private final Object lock = new Object();
    private final long WAIT_TIMEOUT_MS = 5000L;

    /**
     * 5000 ms converted to nanoseconds (5_000_000_000) so it can be compared with System.nanoTime
     * differences.
     */
    private final long thresholdNs = WAIT_TIMEOUT_MS * 1_000_000L;
    /**
     * Events held by bufferOrFlush until message 5 fires or maxBatchSize is reached; it is copied
     * before each clear so submissions work on a snapshot.
     */
    private final List<CacheEvent> attachedList = new ArrayList<>();
    /**
     * Upper bound for retryCounter; waitForResult re-posts code 72 while the incremented counter
     * stays below it.
     */
    private final int limit = 50;
    /**
     * Filled by enqueue before start has taken effect and drained by message 1, both under the
     * CacheStore.class lock.
     */
    private final List<CacheEvent> pending = new CopyOnWriteArrayList<>();
    private final String keyName = Decoder.decode(new byte[]{}, 253);
    private final String tagName = StringDecoder.decode(new byte[]{}, 236);
    public CacheLayer cacheLayer;
    private volatile Handler handler;
    private CacheResult cacheResult;
    /**
     * Set by message 1 after the pending list is drained. enqueue checks it under the same class
     * lock, so each event either lands in pending or is posted as message 74, never both.
     */
    private volatile boolean started = false;
    /**
     * Starts at 30, so the first run of early wake-ups in waitForResult re-posts code 72 for
     * counter values 31 to 49, which is 19 times. At 50 it resets to 0, and later runs allow 49
     * re-posts.
     */
    private int retryCounter = 30;

    // 请求分发器
    private RequestDispatcher dispatcher;
    // 批量读取键的序号部分
    private volatile int sequence = 0;
    /**
     * Together with sequence, forms the key passed to cacheLayer.readBatch in dispatch.
     */
    private volatile String suffix = Decoder.decode(new byte[]{}, 20);

    // 保存key和对应的事件集合的关联
    private HashMap<String, List<CacheEvent>> cacheEventMap = new HashMap<>();
    /**
     * Reset to zero by prepare for each handled event.
     */
    private final AtomicInteger retryTimes = new AtomicInteger(0);

    /**
     * The cache layer gets this store as a back reference, and the dispatcher shares the same
     * request context and task manager; the handler is only created in start.
     */
    public CacheStore(RequestContext requestContext, TaskManager taskManager) {
        super(requestContext, taskManager);
        cacheLayer = new LayeredCache(requestContext, this);
        dispatcher = new RequestDispatcher(this.requestContext, this.taskManager);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        try {
            boolean ready = requestContext.getPolicy().isEnabled(requestContext.getContext());
            switch (what) {
                case 1:
                    // Drains events queued before start in arrival order, then marks the store
                    // started so that later enqueue calls post message 74 instead.
                    synchronized (CacheStore.class) {
                        if (!this.pending.isEmpty()) {
                            int size = pending.size();
                            for (int i = 0; i < size; i++) {
                                CacheEvent e = pending.get(i);
                                handleEvent(e, 1, ready);
                            }
                        }
                        this.started = true;
                        this.pending.clear();
                    }
                    break;
                case 3:
                    dispatchIdle(3, ready);
                    break;
                case 5:
                    // Flush timer fired: the buffer is copied and cleared before submitting, so
                    // the submission works on its own snapshot.
                    List<CacheEvent> eventList = new ArrayList<>(attachedList);
                    attachedList.clear();
                    submitList(eventList, false, Decoder.decode(new byte[]{}, 129), 5);
                    break;
                case 71:
                    dispatchCode(71, ready);
                    break;
                case 72:
                    dispatchCode(72, ready);
                    break;
                case 74:
                    handleEvent((CacheEvent) msg.obj, 74, ready);
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 31), new StringBuilder(Decoder.decode(new byte[]{}, 127)).append(throwable.getMessage()).toString(), this.requestContext);
        }
        return true;
    }

    @Override
    public void start() {
        super.start();
        // The handler runs handleMessage on the work looper and is created after super.start.
        // Message 1 then releases the events queued earlier.
        handler = new Handler(getWorkLooper(), this);
        taskManager.setHandler(handler);
        handler.sendEmptyMessage(1);
    }

    /**
     * True only when the reporter is type C and the task manager is running.
     */
    public boolean canDispatch() {
        return EventReporter.isCyTypeC(requestContext) && taskManager.isRunning();
    }

    public Handler getHandler() {
        return handler;
    }

    public CacheLayer getCacheLayer() {
        return cacheLayer;
    }

    private void dispatchIdle(int code, boolean isBatch) {
        dispatch(null, code, isBatch);
    }

    private void dispatchCode(int code, boolean isBatch) {
        dispatch(null, code, isBatch);
    }

    /**
     * True when the reporter is type C and the task manager is paused; dispatch then only logs and
     * returns.
     */
    private boolean isDispatchReady(CacheEvent event, boolean batch) {
        return EventReporter.isCyTypeC(requestContext) && taskManager.isPaused();
    }

    /**
     * Writes the event under the key into the layered cache and returns the write's success flag;
     * without a request context nothing is written and the result is false.
     */
    public boolean store(int code, String key, CacheEvent event) {
        if (requestContext == null) {
            return false;
        }
        return cacheLayer.write(code, key, event);
    }

    /**
     * Three flags decide the path: canDispatch, isNotAck (a reportable event, or code 3) and
     * isNotAgg (a code other than 71 and 72). When all three hold, nothing is stored: code 3
     * becomes a code 72 dispatch, codes 74 and 1 request a code 3 retry, and any other code is
     * dropped. Otherwise the event is stored and a batch is read back and routed, unless isBatch
     * is false.
     */
    private void dispatch(CacheEvent data, int code, boolean isBatch) {
        if (isDispatchReady(data, isBatch)) {
            Logger2.logDebugTagged(Decoder.decode(new byte[]{}, 28), new StringBuilder(StringDecoder.decode(new byte[]{}, 239)).append(EventReporter.describeRequest(data, requestContext)).toString(),
                    this.requestContext);
            return;
        }
        boolean canDispatch = canDispatch();
        boolean isNotAck = EventReporter.canReport(data, this.requestContext) || code == 3;
        boolean isNotAgg = !EventReporter.isCodeSeventyOneOrSeventyTwo(code);
        boolean timerExist = false;
        String logTag = StringDecoder.decode(new byte[]{}, 124);
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 181));
        builder.append(canDispatch);
        FlagFormatter.appendFlag(new byte[]{}, 253, builder, isNotAck);
        Logger2.logWarnTagged(logTag,
                FlagFormatter.appendFlagAndBuild(new byte[]{}, 43, builder, !isNotAgg), this.requestContext);
        if (canDispatch && isNotAgg && isNotAck) {
            // Re-enters dispatch with code 72. Because 72 fails isNotAgg, that call takes the
            // store-and-read branch. Example: code 3 while dispatchable goes to dispatch(null,
            // 72), then store, then readBatch.
            if (code == 3) {
                Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 56),
                        StringDecoder.decode(new byte[]{}, 129), this.requestContext);
                dispatchCode(72, isBatch);
            } else if (code == 74 || code == 1) {
                // Keeps at most one code 3 retry in flight: when one is already queued, no new one
                // is requested from the dispatcher with its 15000 ms delay.
                timerExist = this.handler.hasMessages(3);
                Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 218),
                        StringDecoder.decode(new byte[]{}, 242) + timerExist, this.requestContext);
                if (!timerExist) {
                    dispatcher.scheduleRetry(3, 15000L, this.handler);
                }
            } else {
                // 丢弃消息
                Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 151), this.requestContext);
            }
        } else {
            // isBatch carries the policy enabled flag from handleMessage; when it is false, the
            // event is dropped rather than cached.
            if (!isBatch) {
                // 直接进行丢弃处理
                Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 194), this.requestContext);
            } else {
                // The batch is read only after a successful write. A null or empty result sets bol
                // to false and only re-arms the flush timer for events already buffered.
                boolean bol = store(code, Decoder.decode(new byte[]{}, 97), data);
                if (bol) {
                    // 写入成功之后，从cache层获取数据
                    List<CacheEvent> list = cacheLayer.readBatch(code, data, canDispatch, sequence + Decoder.decode(new byte[]{}, 239) + suffix);
                    if (list == null || list.size() == 0) {
                        // 批量获取失败
                        Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 221), Decoder.decode(new byte[]{}, 79), this.requestContext);
                        scheduleFlush(StringDecoder.decode(new byte[]{}, 185));
                        bol = false;
                    } else {
                        Logger2.logInfoTagged(StringDecoder.decode(new byte[]{}, 86), new StringBuilder(StringDecoder.decode(new byte[]{}, 160)).append(list.size()).toString(), this.requestContext);
                        routeEvents(list, code);
                    }
                } else {
                    Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 166), Decoder.decode(new byte[]{}, 50), this.requestContext);
                    // A failed write discards the key-to-events map before the flush timer is
                    // re-armed.
                    cacheEventMap.clear();
                    scheduleFlush(Decoder.decode(new byte[]{}, 223));
                }
                Logger2.logDebugTagged(Decoder.decode(new byte[]{}, 48), Decoder.decode(new byte[]{}, 172) + bol, this.requestContext);
            }
        }
    }

    /**
     * 入队
     *
     * @param data       事件数据
     * @param forcePiggy 标记该事件需要被立即发送
     */
    public void enqueue(CacheEvent data, boolean forcePiggy) {

        if (data == null) {
            return;
        }

        // Forced events skip the pending list and the handler queue. They are submitted
        // immediately with class id -1, so submitList does not wait for a result; without a
        // handler they are only logged.
        if (forcePiggy) {
            if (this.handler != null) {
                List<CacheEvent> events = new ArrayList<>(1);
                events.add(data);
                submitList(events, true, Decoder.decode(new byte[]{}, 203), -1);
            } else {
                Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 133), this.requestContext);
            }

            return;
        }

        synchronized (CacheStore.class) {
            if (this.started) {
                Message m = Message.obtain();
                m.obj = data;
                m.what = 74;
                this.handler.sendMessage(m);
            } else {
                this.pending.add(data);
            }
        }
    }

    /**
     * Stores a null event under the tag plus a suffix and posts the what code only when that write
     * succeeds; with the policy disabled nothing is stored or posted. waitForResult uses it to
     * retry code 72.
     */
    public void scheduleMessage(int what, String tag) {
        try {

            if (!this.requestContext.getPolicy().isEnabled(this.requestContext.getContext())) {
                Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 11), this.requestContext);
                return;
            }

            boolean bol = this.store(what, tag + Decoder.decode(new byte[]{}, 179), null);

            Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 28), Decoder.decode(new byte[]{}, 21) + bol, this.requestContext);

            if (bol) {
                Message m = Message.obtain();
                m.what = what;
                this.handler.sendMessage(m);
            }
        } catch (Throwable e) {
            Logger2.logWarn(e.getMessage(), this.requestContext);
        }
    }

    /**
     * prepare runs before dispatch for every event. A Throwable from either is logged and counted
     * in the metric from getSendBytes instead of being propagated.
     */
    private void handleEvent(CacheEvent event, int code, boolean isBatch) {
        try {
            prepare(event);
            dispatch(event, code, isBatch);
        } catch (Throwable e) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 176), new StringBuilder(StringDecoder.decode(new byte[]{}, 4)).append(e.getMessage()).toString(), this.requestContext);
            CacheMetrics.increment(TaskManager.counter.getSendBytes(), 1, this.requestContext);
        }
    }

    /**
     * Example: with maxBatchSize 10 and nine events buffered, one more makes ten, so any queued
     * flush is cancelled and all ten are submitted. With fewer, the flush timer is restarted
     * instead.
     */
    private void bufferOrFlush(List<CacheEvent> list, String tag, int clsId) {
        this.attachedList.addAll(list);
        CachePolicy policy = requestContext.getPolicy();
        if (policy != null && policy.getBatchConfig() != null) {
            // Writes the static field, so the configured size persists for later calls and for
            // other instances.
            maxBatchSize = policy.getBatchConfig().getMaxBatchSize();
        }

        if (this.attachedList.size() >= maxBatchSize) {
            if (this.handler.hasMessages(5)) {
                this.handler.removeMessages(5);
            }
            List<CacheEvent> l = new ArrayList<>(attachedList);
            this.attachedList.clear();
            this.submitList(l, false, StringDecoder.decode(new byte[]{}, 178), clsId);
        } else {
            scheduleFlush(tag);
        }
    }

    /**
     * Resets retryTimes, counts the event in the wait-time metric, lets the cache layer observe
     * it, and reports it with timing attached before dispatch sees it.
     */
    private void prepare(CacheEvent event) {
        retryTimes.set(0);
        CacheMetrics.increment(TaskManager.counter.getWaitTime(), 1, this.requestContext);
        cacheLayer.onEvent(event);
        EventReporter.reportSingle(event, this.requestContext, StringDecoder.decode(new byte[]{}, 21));
        EventReporter.attachTiming(event, this.requestContext);
    }

    /**
     * Debounces message 5: any queued flush is removed and a new one posted, so the flush happens
     * one delay after the last call. Example: with no batch config the delay is 200 ms. Nothing is
     * scheduled while the buffer is empty.
     */
    private void scheduleFlush(String tag) {
        if (this.attachedList.size() != 0) {
            CachePolicy policy = requestContext.getPolicy();
            if (this.handler.hasMessages(5)) {
                this.handler.removeMessages(5);
            }

            long max = defaultDelay;
            if (policy != null && policy.getBatchConfig() != null) {
                max = policy.getBatchConfig().getFlushDelay();
            }

            this.handler.sendEmptyMessageDelayed(5, max);
        } else {
            Logger2.logDebugTagged(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 87), this.requestContext);
        }
    }

    private void submitBatch(List<CacheEvent> list, String tag, int clsId) {
        submitList(list, false, tag, clsId);
    }

    /**
     * Precondition: the list is non-empty, which dispatch checks before calling. Only the first
     * event's report type, cache state and level decide the route for the whole list.
     */
    private void routeEvents(List<CacheEvent> list, int code) {
        EventReporter.reportEachEvent(list, requestContext);
        CacheEvent event = list.get(0);
        if (event == null) {
            Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 199), this.requestContext);
            return;
        }

        // Single-event path, taken unless reporter type A or B applies. Report type 1 and cache
        // states 1 to 3 are submitted right away. Cache state 0 with report type 2 is buffered
        // unless its level is 3. Other combinations are only logged.
        if (list.size() <= 1 && !EventReporter.isCyTypeA(requestContext) && !EventReporter.isCyTypeB(requestContext)) {
            if (event.getReportType() == 1) {
                submitBatch(list, Decoder.decode(new byte[]{}, 28), code);
            } else {
                if (event.getCacheState() == 0 && event.getReportType() == 2) {
                    if (event.getEventLevel() == 3) {
                        submitBatch(list, Decoder.decode(new byte[]{}, 98), code);
                    } else {
                        bufferOrFlush(list, Decoder.decode(new byte[]{}, 154), code);
                    }
                } else if (event.getCacheState() == 1) {
                    submitList(list, false, Decoder.decode(new byte[]{}, 83), code);
                } else if (event.getCacheState() == 3) {
                    submitBatch(list, StringDecoder.decode(new byte[]{}, 80), code);
                } else if (event.getCacheState() == 2) {
                    submitList(list, false, Decoder.decode(new byte[]{}, 26), code);
                } else {
                    Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 183), Decoder.decode(new byte[]{}, 184), this.requestContext);
                }
            }
        } else {
            // Multi-event or type A/B path: only code 74 lists with cache state 0 and report type
            // 2 can be buffered, and level 3 is still submitted at once. Everything else is
            // submitted directly.
            if (event.getCacheState() == 0 && event.getReportType() == 2) {
                if (code == 74) {
                    if (event.getEventLevel() == 3) {
                        submitList(list, false, Decoder.decode(new byte[]{}, 137), code);
                    } else {
                        bufferOrFlush(list, Decoder.decode(new byte[]{}, 224), code);
                    }
                    return;
                }
            }

            submitList(list, false, StringDecoder.decode(new byte[]{}, 249), code);
        }
    }

    /**
     * Immediate submissions return at once; all others go through waitForResult, which may block
     * for code 72.
     */
    private void submitList(List<CacheEvent> list, boolean immediate, String tag, int clsId) {
        dispatcher.submit(list, immediate, tag, clsId, lock, cacheResult);
        if (!immediate) {
            waitForResult(clsId);
        }
    }

    /**
     * Always re-arms the flush timer first. Only code 72 waits; any other code resets retryCounter
     * and cancels queued code 72 messages.
     */
    private void waitForResult(int cysAck) {
        scheduleFlush(StringDecoder.decode(new byte[]{}, 147));
        EventReporter.codeToName(cysAck);
        if (cysAck == 72) {
            synchronized (lock) {
                long waitDone = 0;
                long now = 0;
                try {
                    // Waits on the lock handed to dispatcher.submit. When reached from
                    // handleMessage this is the looper thread, so later messages wait as well.
                    now = System.nanoTime();
                    // 等待结果通知，最多 5 秒
                    lock.wait(WAIT_TIMEOUT_MS);
                    waitDone = System.nanoTime() - now;
                    // A wake-up within 50 ms of the 5 s limit counts as a timeout. Example: 4.97 s
                    // elapsed leaves 30 ms, under 50 ms, so it is logged as a timeout; 1 s elapsed
                    // goes on to the other checks.
                    if (waitDone >= thresholdNs || thresholdNs - waitDone < 50_000_000L) {
                        Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 252), Decoder.decode(new byte[]{}, 2), this.requestContext);
                    } else if (canDispatch()) {
                        Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 149), Decoder.decode(new byte[]{}, 18), this.requestContext);
                    } else if (taskManager.isPaused()) {
                        Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 138), Decoder.decode(new byte[]{}, 208), this.requestContext);
                    } else {
                        CacheMetrics.increment(TaskManager.counter.getReceiveTime(), 1, this.requestContext);
                        // Re-posts code 72 through scheduleMessage while the counter stays below
                        // limit. At the limit the counter resets and queued 72 messages are
                        // removed, which ends the retry chain.
                        if (++this.retryCounter < this.limit) {
                            Logger2.logInfoTagged(Decoder.decode(new byte[]{}, 57), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(retryCounter).toString(), this.requestContext);
                            this.scheduleMessage(72, StringDecoder.decode(new byte[]{}, 76));
                        } else {
                            this.retryCounter = 0;
                            if (this.handler.hasMessages(72)) {
                                this.handler.removeMessages(72);
                            }
                            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 40), new StringBuilder(Decoder.decode(new byte[]{}, 160)).append(this.retryCounter).toString(), this.requestContext);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the wait without any retry and is only logged.
                    Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 20), new StringBuilder(StringDecoder.decode(new byte[]{}, 243)).append(e.getMessage()).toString(), this.requestContext);
                }
            }
        } else {
            this.retryCounter = 0;
            if (this.handler.hasMessages(72)) {
                this.handler.removeMessages(72);
            }
        }
    }
}
