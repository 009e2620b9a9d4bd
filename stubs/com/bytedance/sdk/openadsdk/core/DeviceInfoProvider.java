// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.DeviceInfoProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class DeviceInfoProvider {
    private static final DeviceInfoProvider sInstance = new DeviceInfoProvider();
    public DeviceInfoProvider() { }
    public static java.lang.String getDeviceInfo() { return ""; }
    public static com.bytedance.sdk.openadsdk.core.DeviceInfoProvider getInstance() { return sInstance; }
    public static <T> T getInfo() { return null; }
    public boolean isSpecialDevice(java.util.function.Function a0, boolean a1) { return false; }
    public <T> T getAlogApi() { return null; }
    public static void refresh() { }
}
