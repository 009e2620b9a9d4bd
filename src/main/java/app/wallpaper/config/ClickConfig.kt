package app.wallpaper.config

import com.google.gson.annotations.SerializedName as oOoooO0_2
import app.core.util.text.codec.StringDecoder

data class ClickConfig(
    @field:oOoooO0_2("laun_extra") var launchExtra: Int = 0,
    @field:oOoooO0_2("hide_clicks") var hideClicks: Int = 5,
    @field:oOoooO0_2("click_beha") var clickBehavior: String = StringDecoder.decode(byteArrayOf(), 145)
)
