// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class LoadCallback {
    public LoadCallback() { }
    public void onCancel(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest a0) { }
    public void onComplete(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest a0) { }
    public void onError(int a0, java.lang.Object a1) { }
}
