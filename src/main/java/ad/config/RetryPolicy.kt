/*
 * Holds rank and delay as strings, mapped from Gson-named fields.
 */
package ad.config

import com.google.gson.annotations.SerializedName as ConfigKey

data class RetryPolicy(
    @field:ConfigKey("rank") val rank: String,
    @field:ConfigKey("delay") val delay: String,
)
