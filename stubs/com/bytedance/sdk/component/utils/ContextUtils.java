// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ContextUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public static boolean isWifi(android.content.Context a0) { return false; }
    public static boolean isValidUrl(java.lang.String a0) { return false; }
    public static int getNetworkType(android.content.Context a0) { return 0; }
    public static <T> T getContextTag(android.content.Context a0) { return null; }
    public static boolean isAvailable(android.content.Context a0) { return false; }
    public static <T> T describe(android.content.Context a0) { return null; }
    public static boolean isWebUrl(java.lang.String a0) { return false; }
    public static <T> T getContextInfo(android.content.Context a0) { return null; }
    public static boolean isNetworkAvailable(android.content.Context a0) { return false; }
    public static <T> T getPackageName(java.lang.Object a0) { return null; }
    public static java.lang.String getNetworkName(java.lang.Object a0) { return ""; }
    public static boolean isLandscape(java.lang.Object a0) { return false; }
    public static boolean isAllowed(java.lang.Object a0) { return false; }
    public static <T> T getLocale(java.lang.Object a0) { return null; }
    public static boolean isWifiConnected(java.lang.Object a0) { return false; }
    public static boolean is4G(java.lang.Object a0) { return false; }
    public static boolean is5G(java.lang.Object a0) { return false; }
    public static java.lang.String getLanguage(java.lang.Object a0) { return ""; }
    public static boolean isTvDevice(java.lang.Object a0) { return false; }
    public static boolean isFoldable(java.lang.Object a0) { return false; }
    public static boolean isPad(java.lang.Object a0) { return false; }
    public static int getNetworkTypeCode(java.lang.Object a0) { return a0 instanceof android.content.Context ? getNetworkType((android.content.Context) a0) : 0; }
    public static <T> T getConnectionInfo(java.lang.Object a0) { return null; }
    public static <T> T fromContext(android.content.Context a0) { return null; }
    public static <T> T getNetworkType(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return null; }
    public static boolean isWifi(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return false; }
    public static int getMobileNetworkType(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return 0; }
    public static <T> T getContextValue(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { return null; }
    public static <T> T getContextValue(android.content.Context a0) { return null; }
    public static int getMobileNetworkType(android.content.Context a0) { return 0; }
}
