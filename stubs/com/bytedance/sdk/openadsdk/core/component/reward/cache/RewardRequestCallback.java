// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardRequestCallback {
    public RewardRequestCallback() { }
    public RewardRequestCallback(com.bytedance.sdk.openadsdk.api.callback.ad.load.AdResponseCallback a0) { }
    public void onStart() { }
    public void onCache(com.bytedance.sdk.openadsdk.model.ad.response.AdResponse a0) { }
    public void onSuccess(com.bytedance.sdk.openadsdk.model.ad.response.AdResponse a0) { }
    public void onError(int a0, java.lang.String a1) { }
}
