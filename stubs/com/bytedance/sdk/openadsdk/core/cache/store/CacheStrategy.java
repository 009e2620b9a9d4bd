// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.store.CacheStrategy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.store;

public interface CacheStrategy {
    boolean isEnabled(java.lang.String a0);
    void remove(java.lang.String a0);
    void put(com.bytedance.sdk.openadsdk.ad.model.data.AdModel a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo a1);
    com.bytedance.sdk.openadsdk.core.settings.AdInfo get(java.lang.String a0, long a1);
    void onPutByKey(java.lang.String a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo a1);
    void putIfKeyEmpty(com.bytedance.sdk.openadsdk.ad.model.data.AdModel a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo a1);
    void putWhenFlagged(com.bytedance.sdk.openadsdk.ad.model.data.AdModel a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo a1);
    void trackReference(com.bytedance.sdk.openadsdk.ad.model.data.AdModel a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo a1, java.lang.Object a2, boolean a3);
}
