// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdFormatChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdFormatChecker {
    public AdFormatChecker() { }
    // No special ad format is known here.
    public static boolean isSpecialFormat(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return false; }
}
