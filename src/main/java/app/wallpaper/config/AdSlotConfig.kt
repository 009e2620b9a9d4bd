/*
 * Holds ad slot limits and four slot strings that Gson reads from JSON.
 */
package app.wallpaper.config

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Every property has a default, so absent JSON keys leave 0 or empty.
 */
data class AdSlotConfig(
    @field:ConfigKey("launch_max") var launchMax: Int = 0,
    @field:ConfigKey("added_max") var addedMax: Int = 0,

    @field:ConfigKey("slot1") var slot1: String = "",
    @field:ConfigKey("slot2") var slot2: String = "",
    @field:ConfigKey("slot3") var slot3: String = "",
    @field:ConfigKey("slot4") var slot4: String = ""
)
