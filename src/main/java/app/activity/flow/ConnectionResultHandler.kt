/*
 * Decides how a stored banner event completes a wait. A non-default value reports true at once.
 * The default value starts a timed page request, and resolveIfReady filters the events it
 * delivers. The caller passes in the AtomicBoolean, so every handler sharing it delivers true at
 * most once.
 */
package app.activity.flow

import app.analytics.impl.PageLoader
import app.activity.cache.analytics.impl.page.PageEvent
import app.ui.banner.state.BannerEvent
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.util.calls.encoded.support.EncodedCalls
import app.util.text.codec.strings.Decoder
import com.textcodec.core.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionResultHandler(
    private val timeoutMillis: Long,
    private val callback: Consumer2<Boolean>,
    private val ab: AtomicBoolean
) : (StoredValue<BannerEvent<*>>) -> Boolean {
    override fun invoke(resource: StoredValue<BannerEvent<*>>): Boolean {
        if (resource.isDefaultType()) {
            val text = StringDecoder.decode(byteArrayOf(), 85)
            val label = StringDecoder.decode(byteArrayOf(), 177)
            EncodedCalls.trace(byteArrayOf(), 114, label, text)
            // The request uses the caller's timeoutMillis, and each event passed to the lambda is
            // logged and checked in resolveIfReady.
            PageLoader.getInstance().requestPage(
                Decoder.decode(byteArrayOf(), 206),
                timeoutMillis
            ) { permissionData ->
                resolveIfReady(ab, callback, permissionData)
                }
        } else {
            callback.accept(true)
        }
        // Returns true on both branches, whatever the page request later yields.
        return true
    }

    companion object {
        private fun resolveIfReady(
            ab: AtomicBoolean,
            cb: Consumer2<Boolean>,
            data: PageEvent
        ) {
            PermissionRequester.logger.log(
                StringDecoder.decode(byteArrayOf(), 186) + data
            )
            // Only the event types at ordinals 2 and 7 complete the wait, and only once
            val ordinal = data.eventType.ordinal
            // compareAndSet only succeeds while the flag is false. If ordinal 2 arrives and then
            // ordinal 7, the first event sets the flag and calls accept, and the second is
            // skipped.
            if ((ordinal == 2 || ordinal == 7) && ab.compareAndSet(false, true)) {
                cb.accept(true)
            }
        }
    }
}
