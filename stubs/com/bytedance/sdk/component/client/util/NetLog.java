// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.util.NetLog: only the members its callers use.
package com.bytedance.sdk.component.client.util;

public class NetLog {
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static boolean isDebug() { return false; }
}
