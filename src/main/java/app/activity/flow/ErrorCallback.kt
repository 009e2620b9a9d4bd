/*
 * Handles any failure the same way: it sends an encoded report without the Throwable, writes false
 * to a stored flag and tells the callback false.
 */
package app.activity.flow

import app.cache.observer.Consumer2
import app.cache.db.PrefsStore
import app.util.calls.encoded.support.EncodedCalls
import app.util.text.codec.strings.Decoder
import com.textcodec.core.runtime.StringDecoder

class ErrorCallback(
    private val callback: Consumer2<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val text = Decoder.decode(byteArrayOf(), 240)
        val label = StringDecoder.decode(byteArrayOf(), 211)
        EncodedCalls.report(byteArrayOf(), 9, label, text)
        PrefsStore.putBoolean(Decoder.decode(byteArrayOf(), 238), false)
        callback.accept(false)
    }
}
