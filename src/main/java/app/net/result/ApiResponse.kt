/*
 * Gson-mapped response envelope holding a status code, an optional message and an optional payload
 * of type T.
 */
package app.net.result

import com.google.gson.annotations.SerializedName as ConfigKey
import java.io.Serializable

data class ApiResponse<T>(

    @ConfigKey("code")
    val code: Int,

    @ConfigKey("message")
    val message: String?,

    @ConfigKey("data")
    val data: T?

) : Serializable {

    /**
     * Only exactly 200 counts as success, so 201 or 204 do not.
     */
    fun isSuccess(): Boolean = code == 200

    fun hasData(): Boolean = data != null
}
