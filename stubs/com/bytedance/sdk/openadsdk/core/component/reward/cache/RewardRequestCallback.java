// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestCallback: a
// reward ad request's answer, handed on to the load callback it wraps. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import com.bytedance.sdk.openadsdk.api.callback.ad.load.AdResponseCallback;
import com.bytedance.sdk.openadsdk.model.ad.response.AdResponse;

public class RewardRequestCallback {
    private final AdResponseCallback callback;
    public RewardRequestCallback(AdResponseCallback callback) { this.callback = callback; }
    public void onStart() { if (callback != null) callback.onStart(); }
    public void onCache(AdResponse response) { if (callback != null) callback.onCache(response); }
    public void onSuccess(AdResponse response) { if (callback != null) callback.onSuccess(response); }
    public void onError(int code, String message) { if (callback != null) callback.onError(code, message); }
}
