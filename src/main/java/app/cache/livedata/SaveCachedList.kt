/*
 * Serializes a PermissionSettings response to JSON and stores it in CacheStore under a decoded
 * key.
 */
package app.cache.livedata

import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.text.codec.StringDecoder

/**
 * 保存PermissionSettings到缓存
 */
suspend fun SaveCachedList(response: ApiResponse<PermissionSettings>): Boolean {
    val json = GsonHelper.toJson3(response)
    // Null or empty JSON is not stored, and false reports that.
    if (json != null && json.isNotEmpty()) {
        CacheStore.putString(StringDecoder.decode(byteArrayOf(), 10), json)
        return true
    }
    return false
}
