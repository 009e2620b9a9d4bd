// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkUtils {
    public static java.lang.String getProcessName(android.content.Context a0) { return ""; }
    public static boolean isAvailable(android.content.Context a0) { return false; }
    public static boolean isOnline(android.content.Context a0) { return false; }
    public static boolean isNetworkAvailable(java.lang.Object a0) { return false; }
    public static boolean isOffline(java.lang.Object a0) { return false; }
    public static String getNetworkSuffix(java.lang.Object a0) { return ""; }
    public static boolean isConnected(java.lang.Object a0) { return false; }
}
