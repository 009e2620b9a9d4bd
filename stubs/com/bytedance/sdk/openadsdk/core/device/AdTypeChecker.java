// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdTypeChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdTypeChecker {
    public AdTypeChecker() { }
    // An ad whose type has no name of its own is reported under the caller's fallback name.
    public static boolean isFallbackType(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return com.bytedance.sdk.openadsdk.core.device.AdSdkUtils.getTypeName(ad) == null; }
    public static boolean isValidCacheType(java.lang.Object a0) { return false; }
}
