// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardTypeHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardTypeHelper {
    public RewardTypeHelper() { }
    public static java.lang.String getType(boolean a0) { return ""; }
}
