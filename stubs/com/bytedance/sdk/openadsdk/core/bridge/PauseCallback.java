// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bridge.PauseCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class PauseCallback {
    public PauseCallback() { }
    public void onPauseTimers() { }
    public void onPauseWebView() { }
}
