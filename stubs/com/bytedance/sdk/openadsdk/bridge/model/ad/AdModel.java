// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.ad.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.ad;

public class AdModel {
    public AdModel() { }
    public java.lang.String getCacheKey() { return ""; }
}
