// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.StatsReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsReporter {
    public StatsReporter() { }
}
