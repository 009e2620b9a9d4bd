package app.platform.base.ads.core.model.config

/** The ad settings in force: placements by key. */
data class AdConfig(val placements: MutableMap<String, String> = mutableMapOf())
