// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.layout.LiveRewardLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class LiveRewardLayout {
    public LiveRewardLayout() { }
    public void showLiveState() { }
    public void hideLiveState() { }
}
