/*
 * Holds one optional RequestConfig and derives the debug, cache, owner, class and fallback-key
 * values from it, giving false or null while no config is set. withParams stores the config and
 * snapshots its key into fallbackName, which is returned only while params is null.
 */
package app.ads.proxy

import app.service.api.core.callback.BooleanCallback
import app.service.api.core.callback.BooleanListener
import app.network.log.Logger2
import app.util.text.codec.StringDecoder
import com.common.text.codec.TextDecoder

/**
 * Holds the active [RequestConfig] and callbacks; a shared instance is available through [Instances.instance].
 */
class SettingsBuilder {
    var params: RequestConfig? = null
    private var fallbackName: String = TextDecoder.decode(byteArrayOf(), 117)

    var observer: BooleanListener? = null
    val isDebugEnabled: Boolean get() = params?.debug ?: false
    /**
     * Calls classProvider on every read, so the class is not cached here.
     */
    val classValue: Class<*>? get() = params?.classProvider?.call()

    /**
     * Like the other deprecated setters, this only logs a warning and returns this for chaining;
     * the argument is not stored.
     */
    @Deprecated("use withParams")
    fun setTargetClass(target: Class<*>): SettingsBuilder {
        warn(TextDecoder.decode(byteArrayOf(), 149))
        return this
    }

    @Deprecated("use withParams")
    fun setUseCache(value: Boolean): SettingsBuilder {
        warn(TextDecoder.decode(byteArrayOf(), 156))
        return this
    }

    val isCacheable: Boolean get() = params?.cacheable ?: false
    val ownerKey: Pair2? get() = params?.owner

    @Deprecated("use withParams")
    fun setOwner(value: Pair2): SettingsBuilder {
        warn(TextDecoder.decode(byteArrayOf(), 128))
        return this
    }

    @Deprecated("use withParams")
    fun setFallbackName(value: String): SettingsBuilder {
        warn(StringDecoder.decode(byteArrayOf(), 47))
        return this
    }

    /**
     * Null only when params is null, for example after params is cleared following withParams.
     */
    val fallbackValue: String get() = params?.keyProvider?.call() ?: fallbackName
    var stage: BooleanCallback? = null

    fun withParams(value: RequestConfig): SettingsBuilder {
        params = value
        // keyProvider also runs on each later fallbackValue read.
        fallbackName = value.keyProvider.call()
        return this
    }

    private fun warn(message: String) {
        Logger2.warn(message)
    }

    companion object Instances {
        @JvmField
        val tagKey: String = StringDecoder.decode(byteArrayOf(), 71)
        
        val instance get() = lazyInstance.value
        
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the same instance.
         */
        private val lazyInstance = lazy { SettingsBuilder() }
    }
    
}
