/*
 * Holds a described index value that Gson maps from "desc" and "index", the same shape as
 * ComfortIndex.
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class IndexItem(
    @ConfigKey("desc")
    val description: String,
    @ConfigKey("index")
    val index: Float
)
