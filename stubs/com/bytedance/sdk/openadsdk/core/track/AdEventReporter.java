// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.track.AdEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.track;

public class AdEventReporter {
    private static final AdEventReporter sInstance = new AdEventReporter();
    public AdEventReporter() { }
    public static com.bytedance.sdk.openadsdk.core.track.AdEventReporter getInstance() { return sInstance; }
    public <T> T reportDuration(long a0, long a1, int a2) { return null; }
}
