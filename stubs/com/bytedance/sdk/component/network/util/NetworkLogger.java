// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.util.NetworkLogger: only the members its callers use.
package com.bytedance.sdk.component.network.util;

public class NetworkLogger {
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static void logError(java.lang.String a0, java.lang.String a1) { }
}
