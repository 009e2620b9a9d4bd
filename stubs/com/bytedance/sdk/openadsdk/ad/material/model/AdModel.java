// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ad.material.model.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.material.model;

public class AdModel {
    public AdModel() { }
    public java.lang.String getExtraJson() { return ""; }
}
