// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.defaults.SdkDefaults: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.defaults;

public class SdkDefaults {
    public SdkDefaults() { }
    public static <T> T getDefaultPageCount() { return null; }
}
