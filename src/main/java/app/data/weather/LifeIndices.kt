/*
 * Groups five life-index lists read by Gson; only ultraviolet is typed as IndexDescription, so the
 * other four hold untyped Gson values such as maps.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName as ConfigKey

data class LifeIndices(
    @ConfigKey("carWashing")
    val carWashing: List<Any>,

    @ConfigKey("coldRisk")
    val coldRisk: List<Any>,

    @ConfigKey("comfort")
    val comfort: List<Any>,

    @ConfigKey("dressing")
    val dressing: List<Any>,

    @ConfigKey("ultraviolet")
    val ultraviolet: List<IndexDescription>
)
