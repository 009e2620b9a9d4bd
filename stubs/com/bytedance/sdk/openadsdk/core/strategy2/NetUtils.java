// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.strategy2.NetUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.strategy2;

public class NetUtils {
    public NetUtils() { }
    public static boolean isNetworkAvailable(android.content.Context a0) { return false; }
}
