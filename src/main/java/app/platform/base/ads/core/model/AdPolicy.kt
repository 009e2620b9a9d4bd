package app.platform.base.ads.core.model

/** How ads may be requested: whether they are on, and the least time between two requests. */
data class AdPolicy(var enabled: Boolean = true, var intervalMillis: Long = 0L)
