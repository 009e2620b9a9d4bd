// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SupplementInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SupplementInfo {
    public SupplementInfo() { }
    public void writeTo(org.json.JSONObject a0) { }
}
