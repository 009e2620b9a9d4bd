// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.RewardTimeConfig: a countdown reward
// ad's timing, read from the ad's own timing config (how long it plays for its reward) and countdown seconds (how long
// before it may be skipped). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class RewardTimeConfig {
    public static int getRewardDuration(AdInfo2 ad) { return ad == null ? 0 : ad.getTimingDuration(); }
    public static int getMinCountdown(AdInfo2 ad) { return ad == null ? 0 : ad.getCountdownSeconds(); }
}
