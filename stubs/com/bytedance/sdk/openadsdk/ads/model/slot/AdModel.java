// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ads.model.slot.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.model.slot;

public class AdModel {
    public AdModel() { }
    public java.lang.String getSlotKey() { return ""; }
}
