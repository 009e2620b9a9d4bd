// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DeviceStatUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceStatUtils {
    public static long readStat() { return 0; }
}
