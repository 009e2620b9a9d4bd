// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.creative.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.creative;

public class AdModel {
    public AdModel() { }
    public java.lang.String getMaterialId() { return ""; }
}
