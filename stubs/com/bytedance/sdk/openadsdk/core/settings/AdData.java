// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdData: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdData {
    public AdData() { }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return null; }
    public java.lang.String getCacheKey() { return ""; }
}
