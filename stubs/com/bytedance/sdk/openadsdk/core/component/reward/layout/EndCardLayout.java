// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout: the end
// card page's layout, a BaseLayout.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class EndCardLayout extends BaseLayout {
    public EndCardLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, boolean portrait) {
        super(activity, adInfo, portrait);
    }
    // The live reward timer on the end card: whether it shows and the seconds it shows (-1: no number).
    public int timerVisibility = android.view.View.GONE;
    public int timerSeconds;
    public void updateTimer(int visibility, int seconds) { timerVisibility = visibility; timerSeconds = seconds; }
}
