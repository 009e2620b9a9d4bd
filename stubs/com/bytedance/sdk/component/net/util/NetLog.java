// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.util.NetLog: only the members its callers use.
package com.bytedance.sdk.component.net.util;

public class NetLog {
    public static void debug(java.lang.String a0, java.lang.String a1) { }
}
