// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class DeviceStatusUtils {
    public static long getTotalMemoryBytes(android.content.Context p0) { return 0; }
    public static int getDeviceLevel(android.content.Context p0) { return 0; }
}
