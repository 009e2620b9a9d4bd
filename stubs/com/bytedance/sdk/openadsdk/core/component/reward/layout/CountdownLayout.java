// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class CountdownLayout {
    public CountdownLayout() { }
    public void updateCountdown(int a0) { }
    public void onCountdownFinished() { }
    public void pause() { }
    public boolean isTrackingEnabled() { return false; }
    public java.util.concurrent.atomic.AtomicInteger getPlayedTime() { return null; }
    public void resume() { }
    public void onVisibilityChanged(boolean a0) { }
    public boolean isPopupShowing() { return false; }
    public void setPopupShowing(boolean a0) { }
    public <T> T interceptClose() { return null; }
}
