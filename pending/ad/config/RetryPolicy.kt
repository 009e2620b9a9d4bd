package ad.config

import ad.serialization.annotations.json.ConfigKey

data class RetryPolicy(
    @field:ConfigKey("rank") val rank: String,
    @field:ConfigKey("delay") val delay: String,
)
