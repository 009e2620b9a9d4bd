package app.wallpaper.config

import app.json.annotation.ConfigKey

data class ApiResponse(
    @field:ConfigKey("code") var code: Int,
    @field:ConfigKey("data") var data: AdRequest?,
    @field:ConfigKey("message") var message: String = ""
)
