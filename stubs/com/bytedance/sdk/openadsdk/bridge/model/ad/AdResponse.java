// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.ad.AdResponse: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.ad;

public class AdResponse extends com.bytedance.sdk.openadsdk.model.ad.request.AdModel {
    public AdResponse() { }
}
