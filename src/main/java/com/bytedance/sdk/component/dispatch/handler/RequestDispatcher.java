/*
 * Sends a list of cached events and turns the outcome into state changes and retry scheduling.
 * submit takes the current worker session, then either runs the batch path or queues
 * processRequests on an executor from the context's policy. processRequests sends the events,
 * lowers pendingCount and passes the response to handleResult, which maps the status to a small
 * set of codes. applyResult then, while holding the caller's lock object, evicts from the cache
 * layer, sets the TaskManager state, and arms or clears the delayed message 3 on the session's
 * Handler. retryCount and lastRetryTime are shared by all calls and are reset only by resetRetry.
 */
package com.bytedance.sdk.component.dispatch.handler;

import strings.runtime.decode.core.bytes.Decoder;
import strings.runtime.format.builder.BuilderAppender;

import android.os.Handler;

import com.codec.support.text.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.stats.api.ReportListener;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.ei.session.SessionManager;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.cache.chain.CacheResult;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.signing.Task;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求调度处理器。
 */
public class RequestDispatcher {

    /**
     * Only the context and state machine are stored here; session stays null until the first
     * submit.
     */
    public RequestDispatcher(RequestContext eiRequest,
                             TaskManager stateMachine) {
        this.context = eiRequest;
        this.stateMachine = stateMachine;
    }

    private final RequestContext context;
    private final TaskManager stateMachine;
    /**
     * Replaced on every submit and read later by applyResult on an executor thread; while it is
     * null, applyResult returns before doing anything.
     */
    private CacheStore session;

    /**
     * 上次发起重试的时间戳，配合 15s 间隔判断。
     */
    private volatile long lastRetryTime = 0;

    /**
     * Counts retries scheduled since the last reset and sets the delay multiplier in
     * scheduleRetry.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Raised before a request is queued or the batch path starts, and lowered when processRequests
     * finishes or fails.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * 发送请求。
     *
     * @param list        批处理事件列表
     * @param asyncFlag   为 true 时不处理请求结果
     * @param scopeCode   作用域标识
     * @param syncId      调用类型，为 72 时处理完结果后唤醒等待方
     * @param lockObject  同步等待对象
     * @param cacheResult 缓存结果
     */
    public void submit(final List<CacheEvent> list,
                       final boolean asyncFlag,
                       final String scopeCode,
                       final int syncId,
                       final Object lockObject,
                       final CacheResult cacheResult) {
        // This is refreshed per call, so a result handled later uses whichever worker the most
        // recent submit set.
        this.session = stateMachine.getWorker();
        final long startTime = System.currentTimeMillis();

        EventReporter.buildSummary(list, syncId, scopeCode, context);

        // 存在批处理通道时走批处理
        if (context.getBatchHandler() != null) {
            // The batch path skips reportBatch and the executor; it only raises pendingCount and
            // records the request metric.
            processBatch(list, asyncFlag, startTime, lockObject, syncId);
        } else {
            EventReporter.reportBatch(list, scopeCode, cacheResult);
            // 普通请求分发
            dispatchAsync(list, asyncFlag, startTime, syncId, lockObject);
        }
    }

    /**
     * 异步线程池分发逻辑。
     */
    private void dispatchAsync(final List<CacheEvent> list, final boolean asyncFlag,
                               final long startTime, final int syncId,
                               final Object lockObject) {
        // With no policy, or with no executor below, this returns without queuing anything or
        // changing pendingCount, so handleResult is never reached for this list.
        CachePolicy policy = context.getPolicy();
        if (policy == null) {
            return;
        }
        Executor defaultExec = policy.getDefaultExecutor();
        Executor targetExec = defaultExec;
        // Only the first event's priority is checked, so the list must be non-empty, and one
        // priority-1 head sends the whole list to the priority executor.
        if (list.get(0).getPriority() == 1) {
            targetExec = policy.getPriorityExecutor();
        }

        if (targetExec == null) {
            return;
        }
        // The count is raised before execute, so pendingCount already includes the task while it
        // waits in the executor queue.
        pendingCount.incrementAndGet();
        targetExec.execute(new Task(StringDecoder.decode(new byte[]{}, 95)) {
            @Override
            public void run() {
                processRequests(list, asyncFlag, startTime, syncId, lockObject);
            }
        });
    }

    /**
     * 执行请求。
     */
    private void processRequests(List<CacheEvent> requests, boolean asyncFlag, long startTime,
                                int syncId, Object lockObject) {
        try {
            ResponseInfo responseInfo;
            CacheEvent firstEvent = requests.get(0);
            // One request-count metric is recorded for each list sent, whatever its type.
            CacheMetrics.record(TaskManager.counter.getRequestCount(), 1, context);
            // The first event's type decides the protocol for the whole list: type 0 sends the
            // events directly and also notifies listeners and reports per record, and any other
            // type sends one JSON body.
            if (firstEvent.getType() == 0) {
                responseInfo = SessionManager.getRequestClient().sendEvents(requests);
                notifyListeners(responseInfo, requests);
                if (responseInfo != null) {
                    EventReporter.reportEachRecord(requests, responseInfo.detail, context);
                }
            } else {
                // 将事件组装为 JSON 请求体，组装失败时仅记录日志
                JSONObject body = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (CacheEvent event : requests) {
                        jsonArray.put(event.toJson());
                    }
                    // If toJson fails partway, the body is still sent below, without this array.
                    body.put(Decoder.decode(new byte[]{}, 235), jsonArray);
                } catch (Exception e) {
                    Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 159),
                            Decoder.decode(new byte[]{}, 22) + e.getMessage(), context);
                }
                responseInfo = SessionManager.getRequestClient().sendBody(body);
            }
            // The count is lowered before handleResult, so the waiter woken by applyResult already
            // sees the reduced count.
            pendingCount.decrementAndGet();
            handleResult(asyncFlag, responseInfo, requests, startTime, lockObject, syncId);
        } catch (Throwable t) {
            Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 226),
                    StringDecoder.decode(new byte[]{}, 238) + t.getMessage(), context);
            CacheMetrics.record(TaskManager.counter.getTotalDuration(), 1, context);
            pendingCount.decrementAndGet();
        }
    }

    private void notifyListeners(ResponseInfo responseInfo, List<CacheEvent> requests) {
        // Listeners hear only about responses that arrived and report ok.
        if (responseInfo == null || !responseInfo.ok) {
            return;
        }
        List<ReportListener> listeners = SessionRegistry.getListeners();
        if (requests == null || listeners == null || listeners.size() == 0) {
            return;
        }
        for (CacheEvent req : requests) {
            // Only priority-1 events are forwarded, and every non-null listener gets the same
            // detail and URL strings for each one.
            if (req.getPriority() == 1) {
                String event = EventReporter.extractDetail(req, context);
                String caller = EventReporter.extractUrl(req, context);
                for (ReportListener listener : listeners) {
                    if (listener != null) {
                        listener.onEvent(event, caller);
                    }
                }
            }
        }
    }

    /**
     * 批处理通道处理。
     */
    private void processBatch(final List<CacheEvent> requests, final boolean asyncFlag,
                              final long startTime, final Object lockObject, final int syncId) {
        // pendingCount is raised and one request metric is recorded before the batch attempt.
        pendingCount.incrementAndGet();
        CacheMetrics.record(TaskManager.counter.getRequestCount(), 1, context);

        try {
            new Object() {
            };
        } catch (Exception e) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 73),
                    StringDecoder.decode(new byte[]{}, 192) + e.getMessage(), context);
            CacheMetrics.record(TaskManager.counter.getTotalDuration(), 1, context);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * 根据请求结果计算状态码并处理。
     */
    private void handleResult(boolean asyncFlag, ResponseInfo responseInfo,
                              List<CacheEvent> requests, long startTime,
                              Object lockObject, int syncId) {
        // -1 stands for no response or an aborted one, and -2 for a failure, so a missing response
        // takes the same path as a success in applyResult.
        int status = -1;
        // Fire-and-forget calls stop here, so there is no eviction, no state change and no notify
        // for them.
        if (asyncFlag) {
            return;
        }

        if (responseInfo != null) {
            status = responseInfo.statusCode;
            if (responseInfo.aborted) {
                status = -1;
            } else if (status < 0) {
                status = -2;
            }
            if (status == 510 || status == 511) {
                status = -2;
            }
            // Example: a failed 503 becomes -2, but a failed 509, 512 or 513 keeps its code, so
            // only 509 reaches the retry branch; an ok response keeps any code.
            if (!responseInfo.ok && (status >= 500 && status < 509 || status > 513)) {
                status = -2;
            }
            if (requests != null) {
                requests.size();
                pendingCount.get();
            }
        }

        applyResult(status, requests, startTime, lockObject, syncId, responseInfo);
    }

    /**
     * 应用请求结果：回调、状态流转与重试调度。
     */
    private void applyResult(int requestStatus, List<CacheEvent> requests,
                             long startTime, Object lockObject, int syncId, ResponseInfo responseInfo) {
        // The field is read once, so the null check and later uses see one worker even if another
        // submit replaces it meanwhile.
        CacheStore session = this.session;
        // notify is valid only while this monitor is held, so the whole update runs inside the
        // lock the submitting thread waits on.
        synchronized (lockObject) {
            // Returning here also skips the notify at the end.
            if (requests == null || session == null) {
                return;
            }

            Handler handler = session.getHandler();
            EventReporter.recordResponse(requestStatus, requests, startTime, context, responseInfo);
            session.getCacheLayer().evict(requestStatus, requests, syncId);
            CachePolicy cachePolicy = context.getPolicy();
            if (cachePolicy != null) {
                cachePolicy.onRequestDone();
            }

            // Codes not listed here, such as 512 or an ok 404, change no state and schedule
            // nothing, but they still evict and notify.
            switch (requestStatus) {
                case 200:
                case -1:
                    // While the machine is paused, success does not reset the state; only message
                    // 72 is sent to the session.
                    if (stateMachine.isPaused()) {
                        Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 250),
                                StringDecoder.decode(new byte[]{}, 189), context);
                        session.scheduleMessage(72,
                                StringDecoder.decode(new byte[]{}, 229));
                    } else {
                        stateMachine.setState(0);
                        resetRetry(handler, requests, session);
                    }
                    break;
                case 0:
                case -2:
                    if (cachePolicy != null) {
                        Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 157),
                                StringDecoder.decode(new byte[]{}, 158) + cachePolicy.describe(context.getContext()) +
                                        Decoder.decode(new byte[]{}, 64) + requestStatus, context);
                    }
                    // State 2 marks failure, yet resetRetry still clears any pending retry, so a
                    // hard failure ends the 509 retry cycle.
                    stateMachine.setState(2);
                    resetRetry(handler, requests, session);
                    break;
                case 509:
                    if (EventReporter.firstIsNoneStatus(requests, context)) {
                        stateMachine.setState(1);
                        // Both guards stop stacked retries: no second message 3 is queued, and at
                        // least 15000 ms must pass between arms; lastRetryTime starts at 0, so the
                        // first 509 always passes the time check.
                        if (!handler.hasMessages(3) &&
                                System.currentTimeMillis() - lastRetryTime >= 15_000) {
                            lastRetryTime = System.currentTimeMillis();
                            scheduleRetry(3, 15_000, handler);
                        }
                    }
                    break;
                default:
                    break;
            }

            // notify wakes only one thread waiting on lockObject.
            if (syncId == 72) {
                lockObject.notify();
            }
        }
    }

    private void resetRetry(Handler handler, List<CacheEvent> requests, CacheStore session) {
        // Nothing is reset unless the session can dispatch and the first event has no status.
        boolean st = session.canDispatch();
        boolean hasHighest = EventReporter.firstIsNoneStatus(requests, context);
        if (st && hasHighest) {
            if (handler.hasMessages(3)) {
                handler.removeMessages(3);
            }
            // After this reset, the next retry waits one delay again, and the next 509 is not held
            // back by the 15-second gate.
            retryCount.set(0);
            lastRetryTime = 0;
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 118),
                    Decoder.decode(new byte[]{}, 77), context);
            CacheMetrics.record(TaskManager.counter.getDnsTime(), 1, context);
            session.scheduleMessage(72,
                    StringDecoder.decode(new byte[]{}, 7));
        }
    }

    /**
     * 调度重试，延迟按重试次数在 1~4 倍 delay 之间循环递增，带日志。
     */
    public void scheduleRetry(int action, long delay, Handler handler) {
        if (handler == null) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 75),
                    Decoder.decode(new byte[]{}, 160), context);
            return;
        }
        // Only action 3 is scheduled; any other action is just logged.
        if (action == 3) {
            // Dropping a queued retry first keeps at most one message 3 pending.
            if (handler.hasMessages(action)) {
                handler.removeMessages(action);
            }
            int i = retryCount.incrementAndGet();
            // The multiplier cycles 1,2,3,4: with delay 15000, retries 1 to 5 wait 15s, 30s, 45s,
            // 60s, then 15s again.
            long t = ((i - 1) % 4 + 1) * delay;
            String tag = StringDecoder.decode(new byte[]{}, 9);
            StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 223));
            builder.append(action);
            BuilderAppender.appendDecoded(new byte[]{}, 163, builder, i);
            Logger2.logWarnTagged(tag,
                    builder.append(Decoder.decode(new byte[]{}, 64)).append(t / 1000L).toString(), context);
            handler.sendEmptyMessageDelayed(action, t);
        } else {
            Logger2.logWarnTagged(Decoder.decode(new byte[]{}, 4),
                    Decoder.decode(new byte[]{}, 127), context);
        }
    }
}
