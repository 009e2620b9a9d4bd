// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.callback.ResultCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class ResultCallback {
    public ResultCallback() { }
    public void onFail(int a0) { }
    public void onSuccess(android.view.View a0) { }
}
