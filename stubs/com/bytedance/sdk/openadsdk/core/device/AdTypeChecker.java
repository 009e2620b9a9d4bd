// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdTypeChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdTypeChecker {
    public AdTypeChecker() { }
    public static boolean isValidCacheType(java.lang.Object a0) { return false; }
}
