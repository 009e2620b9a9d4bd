// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.ResultCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class ResultCallback {
    public ResultCallback() { }
    public void onSuccess() { }
    public void onFailure(int a0, java.lang.String a1) { }
}
