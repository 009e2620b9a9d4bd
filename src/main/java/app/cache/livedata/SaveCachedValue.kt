/*
 * Serializes an AdStrategy response to JSON and stores it in CacheStore under a decoded key.
 */
package app.cache.livedata

import ad.config.AdStrategy
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.text.codec.StringDecoder

/**
 * 保存AdStrategy配置数据到缓存
 */
suspend fun SaveCachedValue(response: ApiResponse<AdStrategy>): Boolean {
    val json = GsonHelper.toJson3(response)
    // Nothing is written when serialization gives null or an empty string, and false is returned.
    if (json != null && json.isNotEmpty()) {
        CacheStore.putString(StringDecoder.decode(byteArrayOf(), 248), json)
        return true
    }
    return false
}
