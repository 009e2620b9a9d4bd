/*
 * Mutable record that Gson maps to and from JSON, with the wallpaper keys renamed onto shorter
 * property names.
 */
package app.menu.action

import com.google.gson.annotations.SerializedName as ConfigKey

data class Wallpaper(
    @field:ConfigKey("wallpaperUrl") var url: String = "",
    @field:ConfigKey("wallpaperText") var text: String = "",
    @field:ConfigKey("type") var type: String = "",
    @field:ConfigKey("value") var value: String = "",
    @field:ConfigKey("category") var category: String = ""
)
