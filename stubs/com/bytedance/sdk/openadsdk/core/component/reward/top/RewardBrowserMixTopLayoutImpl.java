// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl:
// the top bar of the page mode with a title (browser mix), the plain TopLayoutImpl here.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class RewardBrowserMixTopLayoutImpl extends TopLayoutImpl {
    public RewardBrowserMixTopLayoutImpl(Context context) {
        super(context);
    }
    @Override
    public RewardBrowserMixTopLayoutImpl init(AdInfo2 adInfo) {
        super.init(adInfo);
        return this;
    }
}
