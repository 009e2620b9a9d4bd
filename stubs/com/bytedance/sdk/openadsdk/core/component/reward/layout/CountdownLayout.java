// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownLayout: the
// countdown reward page's layout, a BaseLayout that keeps the countdown it shows, its pause state, the played time it
// tracks and whether its popup is up. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.concurrent.atomic.AtomicInteger;

public class CountdownLayout extends BaseLayout {
    private final StatsTracker tracker;
    private final AtomicInteger playedTime = new AtomicInteger();
    public int countdown = -1;
    public boolean paused;
    public boolean visible = true;
    private boolean popupShowing;

    public CountdownLayout(TTBaseVideoActivity activity, AdInfo2 adInfo, boolean portrait, StatsTracker tracker, TopBarController topBar) {
        super(activity, adInfo, portrait);
        this.tracker = tracker;
    }
    public void updateCountdown(int seconds) { countdown = seconds; }
    public void onCountdownFinished() { countdown = 0; }
    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public boolean isTrackingEnabled() { return tracker != null; }
    public AtomicInteger getPlayedTime() { return playedTime; }
    public void onVisibilityChanged(boolean visible) { this.visible = visible; }
    public boolean isPopupShowing() { return popupShowing; }
    public void setPopupShowing(boolean showing) { popupShowing = showing; }
    /** A close while the popup is up is taken by the popup. */
    public boolean interceptClose() { return popupShowing; }
}
