// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.RewardAd: the loaded ad under
// the full-screen loader's name (RewardAdRequest holds its setters).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAd extends RewardAdRequest {
    public RewardAd(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel) {
        super(context, ad, adModel);
    }
}
