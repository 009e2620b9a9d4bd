// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.status.RewardStatus: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.status;

public class RewardStatus {
    public static int remainingSeconds;
    public RewardStatus() { }
}
