// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.data.model.entity.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.data.model.entity;

public class AdModel {
    public AdModel() { }
    public boolean getAdType() { return false; }
}
