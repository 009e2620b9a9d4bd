// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.common.device.DeviceLimits: only the members its callers use.
package com.bytedance.sdk.openadsdk.common.device;

public class DeviceLimits {
    public DeviceLimits() { }
    // The default thread limit: the number of processors.
    public static int getDefaultLimit() { return Runtime.getRuntime().availableProcessors(); }
}
