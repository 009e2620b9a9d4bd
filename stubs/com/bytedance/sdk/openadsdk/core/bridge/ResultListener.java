// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bridge.ResultListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class ResultListener {
    public ResultListener() { }
    public void onResult(boolean a0, int a1, java.lang.String a2) { }
}
