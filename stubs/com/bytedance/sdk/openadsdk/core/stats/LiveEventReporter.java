// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.LiveEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class LiveEventReporter {
    public LiveEventReporter() { }
    public static <T> T reportVideoState(java.lang.Object a0, java.lang.String a1, int a2, int a3, int a4, boolean a5) { return null; }
}
