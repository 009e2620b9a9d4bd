// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.TemplateJsonCache: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class TemplateJsonCache {
    public static org.json.JSONObject loadJson2(java.lang.String a0) { return null; }
}
