// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdUtils {
    public AdUtils() { }
    public static boolean isSpecialAd(com.bytedance.sdk.openadsdk.core.settings.AdModel a0) { return false; }
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.settings.AdModel a0) { return false; }
}
