// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.report.CacheMetrics: only the members its callers use.
package com.bytedance.sdk.component.ei.report;

public class CacheMetrics {
    public static void increment(java.util.concurrent.atomic.AtomicLong a0, int a1, com.bytedance.sdk.component.eventlog.api.RequestContext a2) { }
}
