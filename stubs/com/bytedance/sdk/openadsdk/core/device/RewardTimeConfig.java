// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.RewardTimeConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class RewardTimeConfig {
    public RewardTimeConfig() { }
    public static <T> T getRewardDuration(java.lang.Object a0) { return null; }
    public static <T> T getMinCountdown(java.lang.Object a0) { return null; }
}
