// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.load.AdLoadStrategy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.load;

public interface AdLoadStrategy {
    void load(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel a0);
    boolean preload(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad);
    com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadResult createRewardCallback(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback callback, android.os.Bundle bundle);
    void onLoadFailed(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, int code, java.lang.String tag, com.bytedance.sdk.openadsdk.core.settings.ReportTask reportTask);
    com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadResult loadAd(com.bytedance.sdk.openadsdk.core.settings.CachedAd cachedAd, com.bytedance.sdk.openadsdk.core.settings.ReportTask task, com.bytedance.sdk.openadsdk.core.model.AdSlotConfig slotConfig, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel adModel, com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback callback);
}
