/*
 * Holds a coordinate with a step count, force flag and start time, mapped by Gson to the given
 * JSON keys.
 */
package app.guide.request

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * begin defaults to the current Unix time in seconds, evaluated separately for each new instance.
 */
data class RouteRequest(
    @ConfigKey("longitude")
    val longitude: Double,
    @ConfigKey("latitude")
    val latitude: Double,
    @ConfigKey("steps")
    var steps: Int = 1,
    @ConfigKey("force")
    val force: Boolean = false,
    @ConfigKey("begin")
    var begin: Long = System.currentTimeMillis() / 1000
) {
    /**
     * Labels the output RequestWarp instead of the class name.
     */
    override fun toString(): String {
        return StringBuilder().append("RequestWarp(longitude=").append(longitude)
            .append(", latitude=")
            .append(latitude)
            .append(", steps=")
            .append(steps)
            .append(", force=")
            .append(force)
            .append(", begin=").append(begin).append(')').toString()
    }
}
