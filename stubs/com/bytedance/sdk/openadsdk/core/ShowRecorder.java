// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ShowRecorder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ShowRecorder {
    private static final ShowRecorder sInstance = new ShowRecorder();
    private final java.util.List<Object> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
    public ShowRecorder() { }
    // Keeps what was shown, in order.
    public void record(Object shownAd) { if (shownAd != null) shown.add(shownAd); }
    public static com.bytedance.sdk.openadsdk.core.ShowRecorder getInstance() { return sInstance; }
}
