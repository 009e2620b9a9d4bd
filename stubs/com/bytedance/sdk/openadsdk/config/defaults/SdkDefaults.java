// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.defaults.SdkDefaults: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.defaults;

public class SdkDefaults {
    public SdkDefaults() { }
    // The SDK's default page count when the settings name none: one page.
    public static int getDefaultPageCount() { return 1; }
}
