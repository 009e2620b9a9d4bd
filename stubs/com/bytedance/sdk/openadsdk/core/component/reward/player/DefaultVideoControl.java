// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultVideoControl: one of the reward page's
// two video players (the page picks it), a VideoPlayController on the page's activity and ad; the SDK's video view that
// would go into the container is not here. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ui.ClickableAdView;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController;

public class DefaultVideoControl extends VideoPlayController {
    public DefaultVideoControl(TTBaseVideoActivity activity, FrameLayout container, AdInfo2 ad, ClickableAdView config) {
        super(activity, ad);
    }
}
