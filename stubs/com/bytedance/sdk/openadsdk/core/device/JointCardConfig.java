// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.JointCardConfig: the joint end card's
// settings, read from the ad's template config (DynamicConfig): on when the config is enabled and valid; its reward and
// skip seconds are the ad's timing duration and countdown seconds, as the countdown page's RewardTimeConfig reads them.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;

public class JointCardConfig {
    public static boolean isEnabled(AdInfo2 ad) { return ad != null && DynamicConfig.isEnabledAndValid(ad); }
    public static int getRewardSeconds(AdInfo2 ad) { return RewardTimeConfig.getRewardDuration(ad); }
    public static int getSkipSeconds(AdInfo2 ad) { return RewardTimeConfig.getMinCountdown(ad); }
}
