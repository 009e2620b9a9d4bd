/*
 * Loads the cached AdStrategy response JSON from CacheStore and parses it using the
 * ResultTypeToken type.
 */
package app.cache.livedata

import ad.config.AdStrategy
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import com.text.codec.StringDecoder

/**
 * 读取缓存的AdStrategy配置数据
 */
suspend fun ReadCachedValue(): ApiResponse<AdStrategy>? {
    val jsonString = CacheStore.getString(StringDecoder.decode(byteArrayOf(), 143))
    // An empty stored string counts as no cache and yields null.
    return if (jsonString.isNotEmpty()) {
        val type = ResultTypeToken().type
        GsonHelper.fromJson3<ApiResponse<AdStrategy>>(jsonString, type)
    } else null
}
