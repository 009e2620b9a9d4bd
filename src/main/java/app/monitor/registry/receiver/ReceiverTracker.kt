/*
 * Listens for broadcasts through a receiver registered at runtime and reports each accepted
 * broadcast to its listener as an on or off state. execute must run before stop, because stop
 * unregisters through the context that execute saves. Errors from registering and unregistering
 * are swallowed, so a failed or repeated call has no visible effect.
 */
package app.monitor.registry.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.text.codec.impl.StringCodec
import app.binding.listener.MonitorModule as AsyncLoader
import com.guard.strings.runtime.StringDecoder

class ReceiverTracker : AsyncLoader() {
    private var appContext: Context? = null

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only actions equal to one of the two checked strings pass; the when maps one string
            // to true, another to false, and any other passing action to false.
            if (intent.action == StringCodec.decode(byteArrayOf(), 125) ||
                intent.action == StringDecoder.decode(byteArrayOf(), 213)) {
                val enabled = when (intent.action) {
                    StringDecoder.decode(byteArrayOf(), 212) -> true
                    StringCodec.decode(byteArrayOf(), 134) -> false
                    else -> false
                }
                notifyListener(enabled)
            }
        }
    }

    override fun getType(): String = StringDecoder.decode(byteArrayOf(), 39)
    override fun name(): String = StringDecoder.decode(byteArrayOf(), 202)

    override fun execute(context: Context) {
        // The application context is kept so the receiver is not bound to a shorter-lived caller
        // context.
        appContext = context.applicationContext
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 221))
            addAction(StringDecoder.decode(byteArrayOf(), 199))
        }
        try {
            appContext?.registerReceiver(stateReceiver, filter)
        } catch (ignored: Exception) {}
    }

    /**
     * Before execute, appContext is null and this does nothing.
     */
    override fun stop() {
        try {
            appContext?.unregisterReceiver(stateReceiver)
        } catch (ignored: Exception) {}
    }
}
