// Stand-in for the bundled ad SDK class com.bytedance.deviceinfo.DeviceInfoReporter: only the members its callers use.
package com.bytedance.deviceinfo;

public class DeviceInfoReporter {
    public DeviceInfoReporter() { }
    public static void upload(com.bytedance.monitor.device.DeviceInfo a0) { }
}
