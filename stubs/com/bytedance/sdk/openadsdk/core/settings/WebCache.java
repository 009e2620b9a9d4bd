// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.WebCache: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class WebCache {
    public WebCache() { }
    public <T> T getPayload() { return null; }
    public <T> T getIdentifier() { return null; }
    public <T> T getParamValue() { return null; }
    public void apply(java.lang.Object a0) { }
}
