// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdRequest {
    public AdRequest() { }
    public boolean getAdInfo() { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AdRequest getResponse() { return this; }
    public com.bytedance.sdk.openadsdk.core.settings.AdRequest getExtras() { return this; }
    public com.bytedance.sdk.openadsdk.core.settings.AdRequest getBody() { return this; }
    public org.json.JSONObject toJsonObject() { return null; }
}
