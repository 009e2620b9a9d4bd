/*
 * Registers this receiver on the application context for two decoded actions, then reacts to
 * incoming broadcasts by logging a request id or by opening the downloaded file for it. The shared
 * AtomicBoolean pairs register and unregister so the platform calls run once per cycle.
 */
package app.download.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.text.codec.Decoder
import app.infra.logging.core.output.tags.Logger2
import com.shared.strings.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AlarmReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Keeping the application context ties registration to the process rather than to the caller's
     * lifetime.
     */
    private val appContext: Context = context.applicationContext
    private val registered = AtomicBoolean(false)

    fun register() {
        // Only the call that flips false to true registers, so repeated or concurrent calls
        // register once.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 189))
                addAction(Decoder.decode(byteArrayOf(), 158))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        // Calling this before register, or twice, finds false and skips unregisterReceiver.
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            Decoder.decode(byteArrayOf(), 30) -> {
                val requestId = intent.getLongExtra(Decoder.decode(byteArrayOf(), 183), -1L)
                // A missing extra yields -1, so absent, zero or negative ids are ignored.
                if (requestId > 0) {
                    settings.debug(Decoder.decode(byteArrayOf(), 131) + requestId)
                }
            }
            Decoder.decode(byteArrayOf(), 49) -> {
                val requestId = intent.getLongExtra(Decoder.decode(byteArrayOf(), 86), -1L)
                if (requestId > 0) {
                    settings.info(Decoder.decode(byteArrayOf(), 249) + requestId)
                    DownloadHelper.openDownloadedFile(requestId, DownloadHelper.queryTaskInfo(requestId))
                }
            }
            // Recognized action that needs no handling.
            StringDecoder.decode(byteArrayOf(), 127) -> {}
        }
    }

    /**
     * A tagged printer is fetched on every access rather than stored.
     */
    val settings: Logger2.Printer
        get() = Logger2.tag(StringDecoder.decode(byteArrayOf(), 7))
}
