// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class SharedPrefsUtils {
    public static String getShowCounterJson() { return null; }
    public static void saveShowCounterJson(android.content.Context p0, String p1) {}
    public static String getDailyCounterJson() { return null; }
    public static void saveDailyCounterJson(android.content.Context p0, String p1) {}
    public static void setLastPushAdShowTime(long p0) {}
    public static void saveCachedId(android.content.Context p0, String p1) {}
    public static String getDeviceMark(android.content.Context p0) { return null; }
    public static void saveDeviceMark(android.content.Context p0, String p1) {}
    public static void saveEgid(android.content.Context p0, String p1) {}
    public static void saveCachedTime(android.content.Context p0, long p1) {}
    public static String getEgid(android.content.Context p0) { return null; }
    public static long getCachedTime(android.content.Context p0) { return 0; }
    public static String getCachedId(android.content.Context p0) { return null; }
    public static int getInt(String p0, String p1, int p2) { return 0; }
    public static void putInt(String p0, String p1, int p2) {}
    public static void putLong(String p0, String p1, long p2) {}
    public static String getString(String p0, String p1, String p2) { return null; }
    public static Object getLong(String p0, String p1, long p2) { return null; }
    public static void putString(String p0, String p1, String p2) {}
    public static String getUuid() { return null; }
    public static void putBoolean(String p0, String p1, boolean p2) {}
    public static boolean getBoolean(String p0, String p1, boolean p2) { return p2; }
    public static long getLastPushAdShowTime() { return 0; }
}
