// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings3.DeviceInfoCollector: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings3;

public class DeviceInfoCollector {
    public DeviceInfoCollector() { }
    public static void getDeviceInfo(java.lang.Object a0, int a1) { }
}
