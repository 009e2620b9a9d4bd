// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.config.TemplateItem: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model.config;

public class TemplateItem {
    public org.json.JSONObject data;
    public int type;
}
