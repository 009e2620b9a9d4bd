// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.model.ad.request.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.model.ad.request;

public class AdModel {
    public AdModel() { }
}
