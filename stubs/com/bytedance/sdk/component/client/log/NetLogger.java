// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.log.NetLogger: only the members its callers use.
package com.bytedance.sdk.component.client.log;

public class NetLogger {
    public static <T> T log(java.lang.String a0, java.lang.String a1) { return null; }
}
