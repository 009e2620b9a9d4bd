// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.LayoutFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class LayoutFactory {
    public LayoutFactory() { }
    public static android.view.View createLandscapeView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
    public static android.view.View createPortraitView(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return null; }
}
