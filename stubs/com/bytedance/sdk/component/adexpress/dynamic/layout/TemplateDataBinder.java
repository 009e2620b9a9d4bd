// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateDataBinder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class TemplateDataBinder {
    public static org.json.JSONObject bind(org.json.JSONObject a0, org.json.JSONObject a1) { return null; }
}
