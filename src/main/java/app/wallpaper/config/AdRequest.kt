package app.wallpaper.config

import com.google.gson.annotations.SerializedName

data class AdRequest(
    @field:SerializedName("tiwai_config") var tiwaiConfig: List<VersionedContent>? = null,
    @field:SerializedName("materials") var materials: HashMap<String, List<ActionItem>>? = null
)
