// Stand-in for the bundled ad SDK class com.bytedance.crash.deviceinfo.DeviceInfoTask: the device info the crash SDK's
// initializer uploads (SdkInitializer.dispatchInit takes it as monitor.device.DeviceInfo).
package com.bytedance.crash.deviceinfo;

public class DeviceInfoTask extends com.bytedance.monitor.device.DeviceInfo {
    public DeviceInfoTask() { }
}
