// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.bridge.ResultListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class ResultListener {
    public int sendTagEvent(java.lang.String   a0) { return 0; }
    public int notifyLiveState(com.bytedance.sdk.openadsdk.core.live.bridge.ResultListener   a0, boolean   a1) { return 0; }
    public void notifyStatus(java.lang.String   a0, boolean   a1) { }
    public ResultListener() { }
    public void onResult(java.lang.Object a0) { }
}
