// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.PlayEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class PlayEventReporter {
    public PlayEventReporter() { }
}
