// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.LiveRewardLayout: the
// live reward page's layout, a BaseLayout that shows or hides its live state. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class LiveRewardLayout extends BaseLayout {
    public boolean liveStateShown;
    public LiveRewardLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, boolean portrait) {
        super(activity, adInfo, portrait);
    }
    public void showLiveState() { liveStateShown = true; }
    public void hideLiveState() { liveStateShown = false; }
}
