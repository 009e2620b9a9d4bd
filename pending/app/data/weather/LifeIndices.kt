package app.data.weather

import app.config.keys.OpenOptions.ConfigKey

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
