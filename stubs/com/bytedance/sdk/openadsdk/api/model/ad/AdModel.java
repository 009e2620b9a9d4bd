// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.ad.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.ad;

public class AdModel {
    public AdModel() { }
}
