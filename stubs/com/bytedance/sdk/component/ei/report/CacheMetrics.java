// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.report.CacheMetrics: adds to one of the event-log
// statistics counters (TaskManager.counter) while the session's configuration has statistics on. Also named
// event.core.report.ReportStats (recordCount) in the first commit.
package com.bytedance.sdk.component.ei.report;

import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.util.concurrent.atomic.AtomicLong;

public class CacheMetrics {
    public static void increment(AtomicLong counter, int count, RequestContext context) {
        if (counter != null && context != null && context.getPolicy() != null && context.getPolicy().isStatsEnabled()) {
            counter.addAndGet(count);
        }
    }

    public static void record(AtomicLong counter, int count, RequestContext context) { increment(counter, count, context); }

    public static void recordDeleted(AtomicLong counter, int count, RequestContext context) { increment(counter, count, context); }
}
