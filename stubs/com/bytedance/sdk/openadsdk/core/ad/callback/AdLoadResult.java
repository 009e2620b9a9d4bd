// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class AdLoadResult {
    public AdLoadResult() { }
    public void onReady() { }
    public void onCancel() { }
    public void onComplete() { }
}
