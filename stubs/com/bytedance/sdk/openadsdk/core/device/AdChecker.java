// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdChecker {
    public AdChecker() { }
    public static boolean isValid(java.lang.Object a0) { return false; }
}
