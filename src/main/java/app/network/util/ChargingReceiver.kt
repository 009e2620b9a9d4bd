/*
 * Tracks whether the device is charging through broadcasts. register attaches one receiver for a
 * decoded action. Each broadcast writes a log line and updates a volatile flag, which isCharging
 * reads. Until a broadcast arrives, or if registration throws, the flag stays false.
 */
package app.network.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.shared.strings.codec.StringDecoder
import app.service.storage.local.cache.store.LoggerFactory
import app.text.building.internal.StringAppender
import app.text.decoding.internal.impl.Decoder

object ChargingReceiver {
    private val store = LoggerFactory.getLogger(Decoder.decode(byteArrayOf(), 223))

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If the status extra is missing, the default of -1 sends the broadcast to the
            // not-charging branch.
            val status = intent.getIntExtra(Decoder.decode(byteArrayOf(), 11), -1)
            // Only status values 2 and 5 set the flag; any other value, including -1, clears it.
            val isChargingState = status == 2 || status == 5
            if (isChargingState) {
                // The plugged value only shapes the log text. If it is absent, -1 makes both the
                // AC and USB flags false.
                val plugged = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 73), -1)
                val isAcCharging = plugged == 1
                val isUsbCharging = plugged == 2
                val tag = Decoder.decode(byteArrayOf(), 190)
                val builder = StringBuilder()
                // Appends a decoded text followed by the flag to the builder
                StringAppender.appendDecoded(byteArrayOf(), 110, builder, isUsbCharging)
                store.log(tag, builder.append(Decoder.decode(byteArrayOf(), 243)).append(isAcCharging).toString())
                isCharging = true
            } else {
                store.log(Decoder.decode(byteArrayOf(), 176), Decoder.decode(byteArrayOf(), 156))
                isCharging = false
            }
        }
    }

    /**
     * Volatile, so a reader on any thread sees the receiver's latest write.
     */
    @Volatile private var isCharging = false

    fun register(context: Context) {
        val filter = IntentFilter(Decoder.decode(byteArrayOf(), 214))
        try {
            context.registerReceiver(receiver, filter)
        } catch (_: Throwable) {
        }
    }

    fun isCharging(): Boolean = isCharging
}
