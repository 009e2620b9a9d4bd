// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.RewardItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class RewardItem extends com.bytedance.sdk.openadsdk.core.settings.AdInfo {
    public RewardItem() { }
    public int consumePlayedSeconds() { return 0; }
    public com.bytedance.sdk.openadsdk.core.component.reward.draw.RewardItem getAdInfo() { return this; }
    public void release() { }
    public void setVisible(boolean a0) { }
    public void preload() { }
}
