package app.wallpaper.config

import com.google.gson.annotations.SerializedName as oOoooO0_2

data class ActionItem(
    @field:oOoooO0_2("id") var id: String = "",
    @field:oOoooO0_2("url") var url: String = "",
    @field:oOoooO0_2("desc") var desc: String = "",
    @field:oOoooO0_2("label") var label: String = "",
    @field:oOoooO0_2("action") var action: WallpaperConfig? = null,
)
