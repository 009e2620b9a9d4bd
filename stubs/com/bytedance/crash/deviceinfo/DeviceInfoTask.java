// Stand-in for the bundled ad SDK class com.bytedance.crash.deviceinfo.DeviceInfoTask: only the members its callers use.
package com.bytedance.crash.deviceinfo;

public class DeviceInfoTask {
    public DeviceInfoTask() { }
}
