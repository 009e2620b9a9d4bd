// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.model.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin.model;

public class AdModel {
    public AdModel() { }
    public java.lang.String getCodeId() { return ""; }
}
