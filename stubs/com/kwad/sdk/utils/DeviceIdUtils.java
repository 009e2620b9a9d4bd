// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public static String getDeviceId() { return null; }
    public static String getMacAddress(android.content.Context p0) { return null; }
    public static String getOaid() { return null; }
    public static String getImei(android.content.Context p0) { return null; }
    public static String getImsi(android.content.Context p0) { return null; }
}
