// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardLoadCallback {
    public boolean canPreload(com.bytedance.sdk.openadsdk.core.settings.CachedAd a0, com.bytedance.sdk.openadsdk.api.model.request.AdModel a1) { return false; }
    public RewardLoadCallback() { }
    public void onLoaded() { }
    public void onCached() { }
    public void onReady() { }
}
