/*
 * Pairs two names for one item, which Gson reads from the "chn" and "usa" keys.
 */
package app.data.air

import com.google.gson.annotations.SerializedName as ConfigKey

data class LocalizedText(
    @ConfigKey("chn") // 中国
    val chnName: String,
    @ConfigKey("usa") // 美国 
    val usaName: String
)
