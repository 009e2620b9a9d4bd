// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.SdkStats: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class SdkStats {
    public SdkStats() { }
    public static void report(int a0, java.lang.Object a1) { }
    public static void report(int a0, java.lang.String a1) { }
    public static void enableDebug() { }
    public static boolean isEnabled() { return false; }
    public static void record(int a0, java.lang.String a1) { }
    public static void record(int a0, java.lang.Object a1) { }
    public static void record(java.lang.Object a0) { }
    public static void record(java.lang.String a0, org.json.JSONObject a1) { }
}
