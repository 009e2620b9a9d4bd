package app.cache.livedata

import ad.config.AsyncResult
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.strings.decode.Decoder

// Returns the cached response, or null when nothing is stored
suspend  fun ModelFetchLambda(): ApiResponse<AsyncResult>? {
    val string = CacheStore.getString(Decoder.decode(byteArrayOf(), 83))
    return if (string.isEmpty()) null
    else GsonHelper.fromJson3<ApiResponse<AsyncResult>>(
        string,
        ResponseTypeReference().type
    )
}
