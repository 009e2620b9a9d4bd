// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayout extends BaseLayout {
    public RewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, boolean portrait) { super(activity, adInfo, portrait); }
    public void showSwipeGuide() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout getItemHolder() { return this; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout getAdapter() { return this; }
    public void onPageChanged() { }
    public void setPlaying(boolean a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout getDrawPager() { return this; }
    public void setSize(float[] a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.draw.ItemVideoController getItem(int a0) { return null; }
    public void setItems(java.util.List a0) { }
    public void scrollTo(int a0) { }
    public <T> T setPageListener(com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager.PageListener a0) { return null; }
}
