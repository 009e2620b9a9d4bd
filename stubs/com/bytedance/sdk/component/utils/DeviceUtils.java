// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DeviceUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceUtils {
    public static <T> T getDeviceId(java.lang.Object a0) { return null; }
}
