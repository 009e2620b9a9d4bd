// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ShowRecorder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ShowRecorder {
    private static final ShowRecorder sInstance = new ShowRecorder();
    public ShowRecorder() { }
    public static com.bytedance.sdk.openadsdk.core.ShowRecorder getInstance() { return sInstance; }
}
