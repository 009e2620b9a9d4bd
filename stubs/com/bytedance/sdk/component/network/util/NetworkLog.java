// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.util.NetworkLog: only the members its callers use.
package com.bytedance.sdk.component.network.util;

public class NetworkLog {
    public static void error(java.lang.String a0, java.lang.String a1) { }
}
