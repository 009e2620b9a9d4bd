// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.MaterialSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class MaterialSettings {
    public MaterialSettings() { }
    public static int getSplashVisible(com.bytedance.sdk.openadsdk.core.settings.AdMaterialInfo a0) { return 0; }
}
