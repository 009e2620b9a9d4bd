/*
 * Describes a menu entry read from JSON, with each field bound to its key through Gson's
 * SerializedName annotation.
 */
package app.menu.action

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every field has a default, so a key missing from the JSON leaves that default in place.
 */
data class MenuEntry (
    @field:ConfigKey("id") var id: String = "",
    @field:ConfigKey("url") var url: String = "",
    @field:ConfigKey("desc") var desc: String = "",
    @field:ConfigKey("label") var label: String = "",
    @field:ConfigKey("action") var action: Wallpaper? = null,

)
