/*
 * Holds one shared AppInfo, reached through getInstance, whose provider property returns a
 * caller-set app.core.info.AppInfo or, failing that, a DeviceIdProvider built once when first
 * needed.
 */
package app.info

import app.deviceid.DeviceIdProvider
import app.text.codec.TextDecoder
import kotlin.jvm.JvmStatic

class AppInfo {
    companion object {
        private val lazyInstance by lazy { AppInfo() }

        @JvmStatic
        fun getInstance(): AppInfo = lazyInstance

        @JvmField
        val prefix: String = TextDecoder.decode(byteArrayOf(), 168)
    }

    /**
     * Stays null until the provider setter runs, and from then on the getter no longer touches the
     * default.
     */
    private var customProvider: app.core.info.AppInfo? = null

    // Falls back to the default provider until one is set
    var provider: app.core.info.AppInfo
        get() = customProvider ?: createDefaultProvider()
        set(value) {
            customProvider = value
        }

    private val defaultProviderLazy = lazy { DeviceIdProvider() }

    private fun createDefaultProvider(): app.core.info.AppInfo = defaultProviderLazy.value
}
