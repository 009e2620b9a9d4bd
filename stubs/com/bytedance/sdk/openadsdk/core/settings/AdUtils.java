// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdUtils {
    public AdUtils() { }
    public static boolean isSpecialAd(java.lang.Object a0) { return false; }
    public static boolean isSupported(java.lang.Object a0) { return false; }
}
