// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.JointCardConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class JointCardConfig {
    public JointCardConfig() { }
    public static <T> T getRewardSeconds(java.lang.Object a0) { return null; }
    public static <T> T getSkipSeconds(java.lang.Object a0) { return null; }
}
