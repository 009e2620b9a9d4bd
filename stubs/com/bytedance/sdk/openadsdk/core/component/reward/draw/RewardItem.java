// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.draw.RewardItem: one video of the
// draw page (its ad; the SDK's player is not here, so no seconds are played and it has no video model). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.video.listener.VideoController;

public class RewardItem {
    private final AdInfo2 adInfo;
    public VideoController playListener;

    public RewardItem(TTBaseVideoActivity activity, AdInfo2 adInfo, String slotId, boolean portrait, boolean first) {
        this.adInfo = adInfo;
    }
    public int consumePlayedSeconds() { return 0; }
    public AdInfo2 getAdInfo() { return adInfo; }
    public VideoInfo getVideoInfo() { return null; }
    public void setPlayListener(VideoController listener) { playListener = listener; }
    public void release() { }
    public void setVisible(boolean a0) { }
    public void preload() { }
}
