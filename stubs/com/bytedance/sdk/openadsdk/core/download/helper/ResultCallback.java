// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ResultCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class ResultCallback {
    public ResultCallback() { }
    public void onSuccess(java.lang.String a0) { }
    public void onFailure(java.lang.Throwable a0) { }
}
