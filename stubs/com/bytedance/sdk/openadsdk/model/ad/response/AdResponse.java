// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.model.ad.response.AdResponse: only the members its callers use.
package com.bytedance.sdk.openadsdk.model.ad.response;

public class AdResponse extends com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest {
    public AdResponse() { }
}
