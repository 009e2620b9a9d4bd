// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.DefaultTopLayout: the
// default listener of the reward page's top bar, made with the page it acts for.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class DefaultTopLayout implements TopLayoutListener {
    public final TTBaseVideoActivity activity;
    public final AdInfo2 adInfo;
    public final RewardCallback callback;
    public final TopBarController topBar;
    public final boolean rewardVideo;
    public DefaultTopLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, RewardCallback callback, TopBarController topBar, boolean rewardVideo) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.callback = callback;
        this.topBar = topBar;
        this.rewardVideo = rewardVideo;
    }
}
