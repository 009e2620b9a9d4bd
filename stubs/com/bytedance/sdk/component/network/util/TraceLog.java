// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.util.TraceLog: only the members its callers use.
package com.bytedance.sdk.component.network.util;

public class TraceLog {
    public static void debug(java.lang.String a0, java.lang.String a1) { }
}
