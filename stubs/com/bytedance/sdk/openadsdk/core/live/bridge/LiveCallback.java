// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class LiveCallback {
    public LiveCallback() { }
    public void onResult(java.lang.Object a0) { }
}
