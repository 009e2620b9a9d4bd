// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardRequestManager: the
// SDK's request for another reward ad. The ad server is not reached here: a request starts and fails through its callback.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardRequestManager {
    private static final RewardRequestManager sInstance = new RewardRequestManager();
    public static RewardRequestManager getInstance() { return sInstance; }
    public void request(com.bytedance.sdk.openadsdk.model.ad.request.AdModel slot, String options, int requestCount, RewardRequestCallback callback) {
        if (callback == null) return;
        callback.onStart();
        callback.onError(-1, "");
    }
}
