// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.PopupResourceLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class PopupResourceLoader {
    public PopupResourceLoader() { }
    public static <T> T loadPopupBackground(java.lang.Object a0) { return null; }
    public static <T> T loadCloseBackground(java.lang.Object a0) { return null; }
    public static <T> T loadButtonBackground(java.lang.Object a0) { return null; }
    public static <T> T loadPopupResource(java.lang.Object a0) { return null; }
    public static android.view.View createDrawView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createJointEndCardView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createLandscapeStyle3View(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createLandscapeStyle33View(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createLandscapeDefaultView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createPortraitStyle3View(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createPortraitStyle33View(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createPortraitDefaultView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
}
