// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ads.meta.model.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.meta.model;

public class AdModel {
    public AdModel() { }
    public <T> T getIdentifier() { return null; }
}
