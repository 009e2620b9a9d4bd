// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtensionInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ExtensionInfo {
    public ExtensionInfo() { }
    public void writeTo(org.json.JSONObject a0) { }
}
