// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.BusinessInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class BusinessInfo {
    public BusinessInfo() { }
    public void writeTo(org.json.JSONObject a0) { }
}
