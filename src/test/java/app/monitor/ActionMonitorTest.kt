package app.monitor

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.binding.listener.ItemListener
import app.monitor.config.Features
import app.monitor.receiver.ActionMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionMonitorTest {

    @After
    fun tearDown() {
        Features.settingsMonitorEnabled = false
    }

    // The monitor's broadcast action, its extra's key and its added action are the placeholders of their hidden names.
    private fun sendAction(value: String) {
        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent("5").putExtra("170", value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addedActionPassesOnlyWhileTheSettingsSwitchIsOn() {
        val seen = mutableListOf<Any?>()
        val monitor = ActionMonitor()
        monitor.replaceListener(ItemListener { _, item -> seen += item })
        monitor.execute(RuntimeEnvironment.getApplication())

        sendAction("3")
        assertEquals(emptyList<Any?>(), seen)

        Features.settingsMonitorEnabled = true
        sendAction("3")
        sendAction("4")
        assertEquals(listOf<Any?>("3"), seen)
        monitor.stop()
    }
}
