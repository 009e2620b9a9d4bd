// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.CardTopLayout: the card
// listener of the reward page's top bar, a DefaultTopLayout.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class CardTopLayout extends DefaultTopLayout {
    public CardTopLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, RewardCallback callback, TopBarController topBar, boolean rewardVideo) {
        super(activity, adInfo, callback, topBar, rewardVideo);
    }
}
