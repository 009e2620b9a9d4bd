// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.slot;

public class AdModel {
    public AdModel() { }
    public AdModel(java.lang.Object a0) { }
    public AdModel(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { }
    public AdModel(android.content.Context a0) { }
    public <T> T getSlotId() { return null; }
    public <T> T getMarkup() { return null; }
    public <T> T getCodeId() { return null; }
    public java.lang.String getType() { return ""; }
    public float getRatio() { return 0; }
}
