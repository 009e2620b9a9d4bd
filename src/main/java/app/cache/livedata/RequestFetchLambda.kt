/*
 * Signs the common request parameters plus the list serialized as JSON, or an empty string if that
 * yields null, and sends them through fetchEventUp; any exception becomes a failure response.
 */
package app.cache.livedata

import app.api.model.ApiResponse
import app.crypto.aes.GsonHelper
import app.network.api.SignParams
import com.support.strings.decode.StringDecoder

suspend fun RequestFetchLambda(
    encoded: List<Any?>,
    apiClient: ApiClient,
): ApiResponse<Any?> {
    val list = SignParams.commonParams().apply {
        add(StringDecoder.decode(byteArrayOf(), 57) to (GsonHelper.toJson3(encoded) ?: ""))
    }
    val sign = SignParams.sign(list)
    return try {
        apiClient.service.fetchEventUp(sign).await()
    } catch (e: Exception) {
        ApiResponse.failure(message = e.message.toString())
    }
}
