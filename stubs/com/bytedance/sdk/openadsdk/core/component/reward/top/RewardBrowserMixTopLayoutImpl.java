// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class RewardBrowserMixTopLayoutImpl extends android.widget.FrameLayout {
    public RewardBrowserMixTopLayoutImpl() { super((android.content.Context) null); }
    public RewardBrowserMixTopLayoutImpl(java.lang.Object a0) { super((android.content.Context) null); }
}
