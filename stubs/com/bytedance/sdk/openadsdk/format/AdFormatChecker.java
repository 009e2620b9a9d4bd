// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.format.AdFormatChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.format;

public class AdFormatChecker {
    public AdFormatChecker() { }
    public static boolean check(Object ad) { return false; }
}
