// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class DeviceInfoUtils {
    public static String getCpuModel() { return null; }
    public static String getModel() { return null; }
    public static String getRamInfo() { return null; }
    public static String getOsVersion() { return null; }
    public static int getScreenDensity() { return 0; }
    public static String getLanguage() { return null; }
    public static String getLocale() { return null; }
    public static int getScreenWidth(android.content.Context p0) { return 0; }
    public static int getScreenHeight(android.content.Context p0) { return 0; }
    public static int getSystemVersionCode() { return android.os.Build.VERSION.SDK_INT; }
    public static Object getBrand() { return null; }
}
