// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdMaterialInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterialInfo {
    public AdMaterialInfo() { }
    public <T> T getCodeId() { return null; }
    public <T> T getSlotId() { return null; }
}
