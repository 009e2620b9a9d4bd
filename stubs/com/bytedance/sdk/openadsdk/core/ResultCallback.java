// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ResultCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ResultCallback {
    public ResultCallback() { }
    public <T> T getResult(int a0) { return null; }
}
