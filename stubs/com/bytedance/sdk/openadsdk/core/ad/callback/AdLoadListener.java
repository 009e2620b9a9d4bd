// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class AdLoadListener {
    public AdLoadListener() { }
    public com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener getCallback() { return this; }
    public void onRewardReady(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
    public void onReady(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
    public void onComplete(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest request, boolean reward) { }
    public void onPreloaded(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
}
