// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.bridge.ResultListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class ResultListener {
    public ResultListener() { }
    public void onResult(java.lang.Object a0) { }
}
