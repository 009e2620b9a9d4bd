/*
 * Four boolean feature flags with two fixed implementations: Enabled answers true to every query
 * and Disabled answers false to every one. The companion holds one shared instance of each.
 */
package app.feature.flow

interface Toggle {
    fun isAvailable(): Boolean
    fun isEnabled(): Boolean
    fun isRestricted(): Boolean
    fun isLegacy(): Boolean

    class Enabled : Toggle {
        override fun isAvailable() = true
        override fun isEnabled() = true
        override fun isRestricted() = true
        override fun isLegacy() = true
    }

    class Disabled : Toggle {
        override fun isAvailable() = false
        override fun isEnabled() = false
        override fun isRestricted() = false
        override fun isLegacy() = false
    }

    // Shared instances, created on first access.
    companion object ToggleHolder {
        /**
         * Kotlin's default lazy is synchronized, so each shared instance is built once even when
         * first accessed from several threads at the same time.
         */
        private val enabledLazy = lazy { Enabled() }
        private val disabledLazy = lazy { Disabled() }
        val enabled: Toggle get() = enabledLazy.value
        val disabled: Toggle get() = disabledLazy.value
    }
}
