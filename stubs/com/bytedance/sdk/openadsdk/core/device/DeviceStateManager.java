// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.DeviceStateManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceStateManager {
    public DeviceStateManager() { }
    public static void refresh() { }
}
