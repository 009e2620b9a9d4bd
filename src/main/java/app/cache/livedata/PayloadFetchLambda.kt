package app.cache.livedata

import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.strings.decode.Decoder
import ad.config.ActionRecord

// Returns the cached response, or null when nothing is stored
suspend fun PayloadFetchLambda(): ApiResponse<ActionRecord>? {
    val string = CacheStore.getString(Decoder.decode(byteArrayOf(), 120))
    return if (string.isEmpty()) null
    else GsonHelper.fromJson3<ApiResponse<ActionRecord>>(
        string,
        PayloadTypeReference().type
    )
}
