// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdData: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdData {
    public AdData() { }
    public boolean getExtraParams() { return false; }
    public java.lang.String getCacheKey() { return ""; }
}
