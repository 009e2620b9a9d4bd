// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdStyle: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdStyle {
    public AdStyle() { }
    public java.lang.String getStyleValue() { return ""; }
}
