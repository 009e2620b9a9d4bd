package app.network.util

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.text.decoding.internal.impl.Decoder
import com.shared.strings.codec.StringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargingReceiverTest {
    @Test
    fun chargingFromAWallAdapterCountsAsCharging() {
        val context = RuntimeEnvironment.getApplication()
        ChargingReceiver.register(context)
        context.sendBroadcast(Intent(Decoder.decode(byteArrayOf(), 214))
            .putExtra(Decoder.decode(byteArrayOf(), 11), BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(StringDecoder.decode(byteArrayOf(), 73), BatteryManager.BATTERY_PLUGGED_AC))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargingReceiver.isCharging())
    }
}
