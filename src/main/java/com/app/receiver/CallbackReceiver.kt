/*
 * Receives a broadcast with a string result, hands it to a one-shot static listener and records it
 * as an event. The listener is set through the companion and cleared after each delivery. A later
 * broadcast reaches no listener until one is set again.
 */
package com.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.EventLogger
import app.service.storage.local.cache.store.LoggerFactory
import app.base.core.platform.logging.api.Logger2
import app.text.codec.strings.impl.StringDecoder
import com.guard.text.cipher.StringCipher

class CallbackReceiver : BroadcastReceiver() {

    companion object {
        // One-shot listener, cleared after the next received result
        var pendingCallback: ((String) -> Unit)? = null
        @JvmField
        val KEY_ARG_A = StringCipher.decode(byteArrayOf(),241)
        @JvmField
        val KEY_ARG_B = StringCipher.decode(byteArrayOf(),177)
    }

    private fun getEventBus(): Logger2 {
        val token = StringDecoder.decode(byteArrayOf(),208)
        return LoggerFactory.getLogger(token)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the result extra is dropped before the listener or the event log is
        // touched.
        val result = intent.getStringExtra(StringDecoder.decode(byteArrayOf(),114)) ?: return
        pendingCallback?.invoke(result)
        // The field is cleared even when it was already null, so each listener sees at most one
        // result.
        pendingCallback = null

        // The logged map holds the result plus two fixed key-value pairs.
        EventLogger.logEvent(
            StringCipher.decode(byteArrayOf(),97),
            mapOf(
                StringDecoder.decode(byteArrayOf(),142) to result,
                StringCipher.decode(byteArrayOf(),179) to StringCipher.decode(byteArrayOf(),61),
                StringDecoder.decode(byteArrayOf(),130) to StringDecoder.decode(byteArrayOf(),238)
            )
        )
    }
}
