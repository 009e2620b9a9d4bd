// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.NumberParser: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class NumberParser {
    public static <T> T toBoolean(java.lang.String a0, boolean a1) { return null; }
    public static <T> T toFloat(java.lang.String a0, int a1) { return null; }
    public static int parseFloat(java.lang.String a0, float a1) { return 0; }
    public static <T> T parseLong(java.lang.String a0, long a1) { return null; }
    public static double parseDouble(java.lang.String a0, double a1) { return 0; }
    public static <T> T parseInt(java.lang.String a0, int a1) { return null; }
    public static float toFloat(java.lang.String a0, float a1) { return 0; }
    public static int toInt(java.lang.String a0, int a1) { return 0; }
    public static <T> T parseBoolean(java.lang.String a0, boolean a1) { return null; }
}
