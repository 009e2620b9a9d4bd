// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.creative.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.creative;

public class AdModel {
    private final java.lang.String materialId;
    public AdModel() { this(""); }
    public AdModel(java.lang.String materialId) { this.materialId = materialId; }
    public java.lang.String getMaterialId() { return materialId; }
}
