// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ad.model.data.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.model.data;

public class AdModel {
    public AdModel() { }
    public <T> T getCustomKey() { return null; }
    public <T> T getAdKey() { return null; }
}
