// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.common.device.DeviceLimits: only the members its callers use.
package com.bytedance.sdk.openadsdk.common.device;

public class DeviceLimits {
    public DeviceLimits() { }
    public static <T> T getDefaultLimit() { return null; }
}
