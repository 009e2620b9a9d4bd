// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.videoad.api.listener.callback.CountdownListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.videoad.api.listener.callback;

public class CountdownListener {
    public CountdownListener() { }
    public void onCountdownUpdate(int a0) { }
}
