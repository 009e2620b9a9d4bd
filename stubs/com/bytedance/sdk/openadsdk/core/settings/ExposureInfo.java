// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExposureInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ExposureInfo {
    public ExposureInfo() { }
    public <T> T toJson() { return null; }
}
