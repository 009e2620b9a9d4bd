// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.LoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public class LoadCallback {
    public LoadCallback() { }
    public void onLoad(int a0) { }
}
