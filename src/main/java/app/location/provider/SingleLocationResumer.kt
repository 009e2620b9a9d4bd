package app.location.provider

import android.location.Location
import android.os.Handler
import app.support.common.util.log.output.TagLogger
import com.shared.util.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Cancels [timeoutTask] and resumes [continuation] with the received location,
 * at most once across everyone sharing the [resumed] flag.
 */
internal class SingleLocationResumer(
    private val handler: Handler,
    private val timeoutTask: Runnable,
    private val resumed: AtomicBoolean,
    private val continuation: Continuation<Location>,
) : (Location) -> Unit {

    override fun invoke(location: Location) {
        handler.removeCallbacks(timeoutTask)
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(location)
            TagLogger.logTagged(StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 68))
        }
    }
}
