// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.StatsReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsReporter {
    public StatsReporter() { }
    // The play-type report of the tree's reporter, under the slot type's number.
    public static void reportPlayTypeEvent(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, int type, long startTime) { com.bytedance.sdk.openadsdk.core.report.AdEventReporter.reportPlayTypeEvent(ad, String.valueOf(type), startTime); }
}
