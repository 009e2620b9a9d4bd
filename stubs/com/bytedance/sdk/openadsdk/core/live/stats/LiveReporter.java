// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.stats.LiveReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.stats;

public class LiveReporter {
    public LiveReporter() { }
}
