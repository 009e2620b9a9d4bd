package app.platform.base.ads.core.manager

import app.platform.base.ads.core.model.AdPolicy
import app.platform.base.ads.core.model.config.AdConfig

/** Holds the ad settings and request policy in force. */
class AdManager private constructor() {
    private var config = AdConfig()
    private var policy = AdPolicy()

    fun getConfig(): AdConfig = config

    fun getPolicy(): AdPolicy = policy

    companion object {
        private val shared by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = shared
    }
}
