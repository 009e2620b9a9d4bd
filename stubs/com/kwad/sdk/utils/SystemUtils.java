// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class SystemUtils {
    public static long getProcessStartTime() { return 0; }
    public static String formatStackElement(StackTraceElement p0) { return String.valueOf(p0); }
    public static Object getScreenHeight(android.content.Context p0) { return null; }
    public static Object getScreenWidth(android.content.Context p0) { return null; }
    public static Object getScreenDensity(android.content.Context p0) { return null; }
    public static Object getAppVersion(android.content.Context p0) { return null; }
}
