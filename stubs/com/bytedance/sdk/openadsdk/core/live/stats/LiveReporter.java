// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.stats.LiveReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.stats;

public class LiveReporter {
    public LiveReporter() { }
    // The live plug-in's record of a claimed item (request key, slot and item): the plug-in is not here.
    public static void record(String requestKey, String item) { }
}
