// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.mode.SdkMode: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.mode;

public class SdkMode {
    public SdkMode() { }
    public static boolean isAlternate() { return false; }
}
