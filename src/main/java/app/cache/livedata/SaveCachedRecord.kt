/*
 * Serializes an SdkConfig response to JSON and stores it in CacheStore under its own decoded key.
 */
package app.cache.livedata

import ad.config.AsyncResult as SdkConfig
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.text.codec.StringDecoder

/**
 * 保存SdkConfig到缓存
 */
suspend fun SaveCachedRecord(response: ApiResponse<SdkConfig>): Boolean {
    val json = GsonHelper.toJson3(response)
    // Returns true only after a non-empty JSON string was written.
    if (json != null && json.isNotEmpty()) {
        CacheStore.putString(StringDecoder.decode(byteArrayOf(), 228), json)
        return true
    }
    return false
}
