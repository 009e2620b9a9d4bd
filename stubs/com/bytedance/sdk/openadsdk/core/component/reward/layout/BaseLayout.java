// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout: the reward
// page's layout (its video, content, footer, duration and progress bars); the SDK's views are not here, so it keeps the
// visibility each bar (also the top bar and the countdown) is given and whether the page is complete. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class BaseLayout {
    public final TTBaseVideoActivity activity;
    public final AdInfo2 adInfo;
    public final boolean portrait;
    public int durationBarVisibility = View.VISIBLE;
    public int progressBarVisibility = View.VISIBLE;
    public int contentVisibility = View.VISIBLE;
    public int footerVisibility = View.VISIBLE;
    public int topVisibility = View.VISIBLE;
    public int countdownVisibility = View.GONE;
    public boolean videoVisible = true;
    public boolean complete;
    public boolean drawMode;

    public BaseLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, boolean portrait) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.portrait = portrait;
    }
    public void setDurationBarVisibility(int visibility) { durationBarVisibility = visibility; }
    public void setProgressBarVisibility(int visibility) { progressBarVisibility = visibility; }
    public void setContentVisibility(int visibility) { contentVisibility = visibility; }
    public void setFooterVisibility(int visibility) { footerVisibility = visibility; }
    public void setTopVisibility(int visibility) { topVisibility = visibility; }
    public void setCountdownVisibility(int visibility) { countdownVisibility = visibility; }
    public void setBottomVisibility(int visibility) { setFooterVisibility(visibility); }
    public void setVideoVisible(boolean visible) { videoVisible = visible; }
    public void setComplete(boolean complete) { this.complete = complete; }
    public void setDrawMode(boolean drawMode) { this.drawMode = drawMode; }
    public void release() { }
}
