/*
 * Reports true to its callback after a timed check whose outcome is only logged.
 */
package app.activity.flow

import app.cache.observer.Consumer2
import app.util.text.codec.strings.Decoder
import com.textcodec.core.runtime.StringDecoder
import kotlinx.coroutines.withTimeout

class TimeoutProbe(
    private val callback: Consumer2<Boolean>,
    private val timeoutMillis: Long
) {
    suspend fun run() {
        val result = runCatching {
            // The block returns -1 without suspending, so it normally succeeds. A timeout of 0 or
            // less throws at once; runCatching keeps the exception, and getOrElse turns it into 0.
            withTimeout(timeoutMillis) {
                -1
            }
        }
        val resolvedCode = result.getOrElse { 0 }
        PermissionRequester.logger.log(
            StringDecoder.decode(byteArrayOf(), 242) + result.isSuccess +
            Decoder.decode(byteArrayOf(), 172) + resolvedCode + "]"
        )
        // The callback gets true whether the timed check succeeded or not.
        callback.accept(true)
    }
}
