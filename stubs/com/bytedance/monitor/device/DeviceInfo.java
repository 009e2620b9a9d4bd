// Stand-in for the bundled ad SDK class com.bytedance.monitor.device.DeviceInfo: only the members its callers use.
package com.bytedance.monitor.device;

public class DeviceInfo {
    public DeviceInfo() { }
}
