// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.util.NetworkChecker: only the members its callers use.
package com.bytedance.sdk.component.net.util;

public class NetworkChecker {
    public static boolean isConnected(android.content.Context a0) { return false; }
}
