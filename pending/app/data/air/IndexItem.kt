package app.data.air

import app.serialization.json.annotations.ConfigKey

data class IndexItem(
    @ConfigKey("desc")
    val description: String,
    @ConfigKey("index")
    val index: Float
)
