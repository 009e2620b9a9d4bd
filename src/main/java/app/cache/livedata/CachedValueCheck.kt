/*
 * Serializes the API response to JSON and, only when that text is non-empty, stores it in
 * CacheStore under a decoded key, returning whether it stored.
 */
package app.cache.livedata

import app.api.model.ApiResponse
import ad.config.ActionRecord
import app.crypto.aes.GsonHelper
import app.cache.db.CacheStore
import com.text.codec.strings.StringDecoder

suspend fun CachedValueCheck(apiResponse: ApiResponse<ActionRecord>): Boolean {
    val json = GsonHelper.toJson3(apiResponse)
    return if (json.isNullOrEmpty()) {
        false
    } else {
        CacheStore.putString(StringDecoder.decode(byteArrayOf(), 81), json)
        true
    }
}
