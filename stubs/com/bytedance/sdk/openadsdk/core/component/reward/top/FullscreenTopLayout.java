// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.FullscreenTopLayout: the full-screen
// listener of the reward page's top bar, a DefaultTopLayout.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class FullscreenTopLayout extends DefaultTopLayout {
    public FullscreenTopLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, RewardCallback callback, TopBarController topBar, boolean rewardVideo) {
        super(activity, adInfo, callback, topBar, rewardVideo);
    }
}
