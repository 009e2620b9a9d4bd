// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.RewardLoadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class RewardLoadCallback {
    public RewardLoadCallback() { }
    public void onLoaded() { }
    public void onCached() { }
    public void onReady() { }
}
