// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.AdLogger: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class AdLogger {
    public AdLogger() { }
    public static void logException(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
}
