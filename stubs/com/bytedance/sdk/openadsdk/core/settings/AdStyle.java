// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdStyle: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdStyle {
    public AdStyle() { }
    // The SDK's style record of an ad: no file here holds one.
    public static AdStyle of(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return null; }
    public java.lang.String getStyleValue() { return ""; }
}
