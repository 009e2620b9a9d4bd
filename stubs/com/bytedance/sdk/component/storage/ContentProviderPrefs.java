// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.ContentProviderPrefs: only the members its callers use.
package com.bytedance.sdk.component.storage;

public class ContentProviderPrefs {
    public static <T> T getLong(java.lang.String a0, java.lang.String a1, long a2) { return null; }
    public static <T> T getString(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static <T> T getInt(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static void putString(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public static void putLong(java.lang.String a0, java.lang.String a1, long a2) { }
    public static <T> T putInteger(java.lang.String a0, java.lang.String a1, int a2) { return null; }
    public static void putBoolean(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { }
    public static void putLong(java.lang.String a0, java.lang.String a1, java.lang.Long a2) { }
    public static void putFloat(java.lang.String a0, java.lang.String a1, java.lang.Float a2) { }
    public static void putInteger(java.lang.String a0, java.lang.String a1, java.lang.Integer a2) { }
    public static void clear(java.lang.String a0) { }
    public static boolean getBoolean(java.lang.String a0, java.lang.String a1, boolean a2) { return false; }
    public static float getFloat(java.lang.String a0, java.lang.String a1, float a2) { return 0; }
}
