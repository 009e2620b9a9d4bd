// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.helper.ModelJsonConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

public class ModelJsonConverter {
    public ModelJsonConverter() { }
    public static org.json.JSONObject toJson(com.bytedance.sdk.openadsdk.core.settings.AdModel model) { return model.toJson(); }
}
