package app.cache.livedata

import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.cache.db.CacheStore
import app.crypto.aes.GsonHelper
import app.strings.decode.Decoder

// Returns the cached response, or null when nothing is stored
 suspend fun ConfigFetchLambda(): ApiResponse<PermissionSettings>? {
    val string = CacheStore.getString(Decoder.decode(byteArrayOf(), 149))
    return if (string.isEmpty()) null
    else GsonHelper.fromJson3<ApiResponse<PermissionSettings>>(
        string,FlowTypeToken().type
    )
}
