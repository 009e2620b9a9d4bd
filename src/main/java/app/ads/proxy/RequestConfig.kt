package app.ads.proxy

import app.network.log.Logger2
import com.common.text.codec.TextDecoder
import java.util.concurrent.Callable

/**
 * Immutable configuration applied through [SettingsBuilder.withParams].
 */
data class RequestConfig(
    val enabled: Boolean = false,
    val owner: Pair2,
    /** Supplies the class returned by [SettingsBuilder.classValue]. */
    val classProvider: Callable<Class<*>>,
    val instanceProvider: Callable<Logger2.Handler> = Callable { Logger2.getDefault() },
    val cacheable: Boolean = false,
    val debug: Boolean = false,
    /** Supplies the value returned by [SettingsBuilder.fallbackValue]. */
    val keyProvider: Callable<String> = Callable { TextDecoder.decode(byteArrayOf(), 12) }
) {
    /** Does nothing. */
    fun reset() {}
}
