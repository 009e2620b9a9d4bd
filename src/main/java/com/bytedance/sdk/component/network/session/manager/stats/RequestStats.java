/*
 * Accumulates request timing, size and outcome counters in atomic longs and turns them into a JSON
 * report. Callers update counters through the getters, which hand out the live AtomicLong objects.
 * addDuration records one request's total time together with the request count. toJson reads the
 * current values, derives ratios with zero-guarded divisors, and adds request status, TaskManager
 * timestamps, the buffered text and cache-policy details from the given context.
 */
package com.bytedance.sdk.component.network.session.manager.stats;

import strings.text.codec.cipher.decode.TextDecoder;

import com.strings.text.codec.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.AdRequestConfig;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class RequestStats {
    /**
     * StringBuffer synchronizes each call, so appends made by several threads through getBuffer do
     * not interleave inside one append; toJson writes its whole text into the report.
     */
    private StringBuffer buffer = new StringBuffer();

    private AtomicLong totalDuration = new AtomicLong(0);
    private AtomicLong requestCount = new AtomicLong(0);
    private AtomicLong cacheHits = new AtomicLong(0);
    private AtomicLong fetchCount = new AtomicLong(0);
    private AtomicLong bytesRead = new AtomicLong(0);
    private AtomicLong loadTime = new AtomicLong(0);
    private AtomicLong dnsTime = new AtomicLong(0);
    /**
     * Reached through getRequestLoadTime rather than a getter of its own name.
     */
    private AtomicLong maxLatency = new AtomicLong(0);
    private AtomicLong failCount = new AtomicLong(0);
    private AtomicLong successCount = new AtomicLong(0);
    private AtomicLong readTime = new AtomicLong(0);
    private AtomicLong firstByteTime = new AtomicLong(0);
    private AtomicLong connectTime = new AtomicLong(0);
    private AtomicLong waitTime = new AtomicLong(0);
    private AtomicLong sslTime = new AtomicLong(0);
    private AtomicLong idleTime = new AtomicLong(0);
    private AtomicLong sendTime = new AtomicLong(0);
    private AtomicLong responseTime = new AtomicLong(0);
    private AtomicLong bodyBytes = new AtomicLong(0);
    private AtomicLong retryCount = new AtomicLong(0);
    private AtomicLong maxLatencyMillis = new AtomicLong(0);
    private AtomicLong sendBytes = new AtomicLong(0);
    private AtomicLong receiveTime = new AtomicLong(0);

    /**
     * Returns the live counter, not a snapshot, so callers change it in place with set, add or
     * increment.
     */
    public AtomicLong getSuccessCount() {
        return successCount;
    }

    public AtomicLong getIdleTime() {
        return idleTime;
    }

    public AtomicLong getSslTime() {
        return sslTime;
    }

    public AtomicLong getFirstByteTime() {
        return firstByteTime;
    }

    public AtomicLong getLoadTime() {
        return loadTime;
    }

    public AtomicLong getFetchCount() {
        return fetchCount;
    }

    public AtomicLong getBodyBytes() {
        return bodyBytes;
    }

    public AtomicLong getBytesRead() {
        return bytesRead;
    }

    public AtomicLong getResponseTime() {
        return responseTime;
    }

    public AtomicLong getSendTime() {
        return sendTime;
    }

    public AtomicLong getFailCount() {
        return failCount;
    }

    public AtomicLong getMaxLatencyMillis() {
        return maxLatencyMillis;
    }

    public AtomicLong getTotalDuration() {
        return totalDuration;
    }

    public AtomicLong getCacheHits() {
        return cacheHits;
    }

    public AtomicLong getDnsTime() {
        return dnsTime;
    }

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public AtomicLong getSendBytes() {
        return sendBytes;
    }

    public AtomicLong getWaitTime() {
        return waitTime;
    }

    public AtomicLong getConnectTime() {
        return connectTime;
    }

    public AtomicLong getRequestLoadTime() {
        return maxLatency;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getReceiveTime() {
        return receiveTime;
    }

    /**
     * Synchronized on this instance like addDuration, so a reset cannot fall between the duration
     * add and the count increment of one addDuration call. maxLatency is zeroed here through
     * getRequestLoadTime.
     */
    public synchronized void reset() {
        getCacheHits().set(0L);
        getSslTime().set(0L);
        getIdleTime().set(0L);
        getWaitTime().set(0L);
        getResponseTime().set(0L);
        getSendTime().set(0L);
        getConnectTime().set(0L);
        getReadTime().set(0L);
        getDnsTime().set(0L);
        getTotalDuration().set(0L);
        getBytesRead().set(0L);
        getFailCount().set(0L);
        getLoadTime().set(0L);
        getSuccessCount().set(0L);
        getFetchCount().set(0L);
        getRequestCount().set(0L);
        getRequestLoadTime().set(0L);
        getBodyBytes().set(0L);
        getRetryCount().set(0L);
        getMaxLatencyMillis().set(0L);
        getSendBytes().set(0L);
        getReceiveTime().set(0L);
        // Clears the text only when there is some. Any exception from clearing is swallowed, and
        // the counters zeroed above stay zeroed.
        try {
            if (buffer.length() != 0) {
                buffer.setLength(0);
            }
        } catch (Exception e) {
        }

    }

    public AtomicLong getReadTime() {
        return readTime;
    }

    public StringBuffer getBuffer() {
        return buffer;
    }

    /**
     * Adding the time and counting the request under one lock keeps the pair consistent for the
     * average in toJson. For example, calls with 200 and 400 leave totalDuration at 600 and
     * requestCount at 2.
     */
    public synchronized void addDuration(long totalTimeMs) {
        totalDuration.getAndAdd(totalTimeMs);
        requestCount.incrementAndGet();
    }

    /**
     * Builds a new JSONObject on each call and writes cost as given. Any exception is logged and
     * the object built up to that point is returned. That includes a null reqContext, which fails
     * when its status is read.
     */
    public JSONObject toJson(long cost, RequestContext reqContext) {
        JSONObject json = new JSONObject();
        try {
            long requestCountVal = getRequestCount().get();
            // Average duration per request is the total divided by the request count, using 1 as
            // the divisor when no request was recorded. So 900 ms over 3 requests gives 300.0, and
            // with no requests the raw total is written.
            json.put(StringDecoder.decode(new byte[] {}, 126),
                    (float) getTotalDuration().get()
                            * 1.0f / (requestCountVal == 0 ? 1 : requestCountVal));
            json.put(StringDecoder.decode(new byte[] {}, 156), requestCountVal);
            long fetchCountVal = getFetchCount().get();
            // Hit ratio of cacheHits over fetchCount: 3 hits in 4 fetches gives 0.75. With zero
            // fetches the divisor is 1, so the raw hit count is written.
            float cacheHitsVal =
                    (float) getCacheHits().get() * 1.0f / (fetchCountVal == 0 ? 1 : fetchCountVal);
            json.put(TextDecoder.decode(new byte[] {}, 171), cacheHitsVal);
            json.put(StringDecoder.decode(new byte[] {}, 2), fetchCountVal);
            json.put(StringDecoder.decode(new byte[] {}, 178), cost);
            json.put(StringDecoder.decode(new byte[] {}, 101), firstByteTime.get());
            json.put(TextDecoder.decode(new byte[] {}, 68), getBytesRead().get());
            json.put(StringDecoder.decode(new byte[] {}, 118), getLoadTime().get());
            json.put(StringDecoder.decode(new byte[] {}, 126), getDnsTime().get());
            json.put(TextDecoder.decode(new byte[] {}, 230), getFailCount().get());
            json.put(TextDecoder.decode(new byte[] {}, 187), getSuccessCount().get());
            long readTime = getReadTime().get();
            json.put(TextDecoder.decode(new byte[] {}, 39), readTime);
            long maxLatencyVal = getRequestLoadTime().get();
            long connectTime = getConnectTime().get();
            json.put(TextDecoder.decode(new byte[] {}, 94), connectTime);
            json.put(StringDecoder.decode(new byte[] {}, 211), maxLatencyVal);
            json.put(TextDecoder.decode(new byte[] {}, 201), getBodyBytes().get());
            json.put(StringDecoder.decode(new byte[] {}, 123), getRetryCount().get());
            json.put(TextDecoder.decode(new byte[] {}, 199), getMaxLatencyMillis().get());
            json.put(StringDecoder.decode(new byte[] {}, 120), getSendBytes().get());
            json.put(TextDecoder.decode(new byte[] {}, 130), getReceiveTime().get());
            long sslTimeVal = getSslTime().get();
            long idleTimeVal = getIdleTime().get();
            // Ratio of send time to sslTime, guarded the same way: 500 over 5 gives 100.0, and
            // with sslTime at 0 the raw send time is written.
            float sendTimeAvg =
                    getSendTime().get() * 1.0f / (sslTimeVal == 0 ? 1 : sslTimeVal);
            json.put(TextDecoder.decode(new byte[] {}, 253), sendTimeAvg);
            // Response time over idleTime, with 1 substituted when idleTime is zero, e.g. 300 over
            // 3 gives 100.0.
            float responseTimeAvg = getResponseTime().get() * 1.0f
                    / (idleTimeVal == 0 ? 1 : idleTimeVal);
            json.put(StringDecoder.decode(new byte[] {}, 195), responseTimeAvg);
            json.put(TextDecoder.decode(new byte[] {}, 130), getWaitTime().get());
            json.put(StringDecoder.decode(new byte[] {}, 184), sslTimeVal);
            json.put(TextDecoder.decode(new byte[] {}, 143), idleTimeVal);
            json.put(TextDecoder.decode(new byte[] {}, 224), reqContext.getRequestStatus());

            // Static TaskManager fields, read at the moment the report is built rather than copied
            // into this object.
            json.put(StringDecoder.decode(new byte[] {}, 233), TaskManager.startTime);
            json.put(TextDecoder.decode(new byte[] {}, 219), TaskManager.lastRunTime);

            json.put(TextDecoder.decode(new byte[] {}, 115), buffer.toString());

            // Cache mode is added only when the context has a cache policy. The request-config
            // info is added only when that policy also has a request config.
            CachePolicy cachePolicy = reqContext.getCachePolicy();
            if (cachePolicy != null) {
                json.put(TextDecoder.decode(new byte[] {}, 75), cachePolicy.getCacheMode());

                AdRequestConfig adRequestConfig = cachePolicy.getRequestConfig();

                if (adRequestConfig != null) {
                    json.put(StringDecoder.decode(new byte[] {}, 87), adRequestConfig.getConfigInfo());
                }
            }
        } catch (Exception e) {
            LogUtils.printException(e);
        }
        return json;
    }
}
