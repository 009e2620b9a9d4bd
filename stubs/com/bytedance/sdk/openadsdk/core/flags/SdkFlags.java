// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.flags.SdkFlags: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.flags;

public class SdkFlags {
    public SdkFlags() { }
    public static boolean shouldSkipRequest() { return false; }
    public static boolean shouldSkipSave() { return false; }
}
