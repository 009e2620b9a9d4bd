package app.data.air

import app.serialization.json.annotations.ConfigKey

data class LocalizedText(
    @ConfigKey("chn") // 中国
    val chnName: String,
    @ConfigKey("usa") // 美国 
    val usaName: String
)
