package app.net.result

import app.support.json.annotation.ConfigKey
import java.io.Serializable

data class ApiResponse<T>(

    @ConfigKey("code")
    val code: Int,

    @ConfigKey("message")
    val message: String?,

    @ConfigKey("data")
    val data: T?

) : Serializable {

    fun isSuccess(): Boolean = code == 200

    fun hasData(): Boolean = data != null
}
