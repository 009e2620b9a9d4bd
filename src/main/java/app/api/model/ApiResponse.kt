package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Envelope of the app's own API: a status code (200 on success), a message and the payload.
 */
class ApiResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: T? = null
) : Serializable {

    val isSuccess: Boolean
        get() = code == 200

    companion object {
        @JvmStatic
        fun <T> create(code: Int = -1, message: String? = null): ApiResponse<T> = ApiResponse(code, message)

        @JvmStatic
        fun <T> failure(message: String?): ApiResponse<T> = ApiResponse(-1, message)

        @JvmStatic
        fun <T> success(data: T): ApiResponse<T> = ApiResponse(200, null, data)

        @JvmStatic
        fun <T> fromData(data: T): ApiResponse<T> = success(data)
    }
}
