/*
 * Saves ad responses as JSON strings in a shared key-value store under the caller's key and reads
 * them back. Every Throwable is swallowed, so a failed load returns null and a failed save stores
 * nothing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache.preload;

import android.text.TextUtils;

import com.encoded.text.runtime.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.device.AdInfoJson;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.bridge.model.ad.AdResponse;

public class ResponseCache {
    /**
     * Static, so every ResponseCache instance reads and writes the same store.
     */
    private static final KeyValueStore cache = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 41));

    public AdResponse loadResponse(String key) {
        try {
            return AdInfoJson.fromJson(cache.get(key, (String) null));
        } catch (Throwable ignored) {
            return null;
        }
    }

    public void saveResponse(String key, AdResponse ad) {
        try {
            // A null ad or an empty key is skipped without writing anything.
            if (ad != null && !TextUtils.isEmpty(key)) {
                String value = AdInfoJson.toJson((com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo) ad, key).toString();
                cache.put(key, value);
            }
        } catch (Throwable ignored) {

        }
    }
}
