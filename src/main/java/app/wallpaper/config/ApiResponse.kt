/*
 * Wraps a Gson-parsed reply holding a code, a nullable AdRequest payload and a message.
 */
package app.wallpaper.config

import com.google.gson.annotations.SerializedName as ConfigKey

data class ApiResponse(
    @field:ConfigKey("code") var code: Int,
    @field:ConfigKey("data") var data: AdRequest?,
    @field:ConfigKey("message") var message: String = ""
)
