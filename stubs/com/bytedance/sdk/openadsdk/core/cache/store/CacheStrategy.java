// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.store.CacheStrategy: only the members its callers use.
// Its stores take the slot model and the ad (AdInfo2) that AdCache keys and returns.
package com.bytedance.sdk.openadsdk.core.cache.store;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public interface CacheStrategy {
    boolean isEnabled(String adKey);
    void remove(String adKey);
    void put(AdModel adModel, AdInfo2 info);
    AdInfo2 get(String adKey, long loadId);
    void onPutByKey(String adKey, AdInfo2 info);
    void putIfKeyEmpty(AdModel adModel, AdInfo2 info);
    void putWhenFlagged(AdModel adModel, AdInfo2 info);
    void trackReference(AdModel adModel, AdInfo2 info, Object target, boolean isReused);
}
