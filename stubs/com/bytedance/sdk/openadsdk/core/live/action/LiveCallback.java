// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.LiveCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public class LiveCallback {
    public LiveCallback() { }
    public void onResult(int a0) { }
}
