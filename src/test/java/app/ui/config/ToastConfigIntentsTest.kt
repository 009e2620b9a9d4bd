package app.ui.config

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToastConfigIntentsTest {
    @Test
    fun extrasWithoutTheColorAndFlagKeysKeepTheDefaults() {
        val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("other", 1)).get()
        val config = activity.readFromIntent()
        assertEquals(Color.WHITE, config.primaryColor)
        assertEquals(true, config.enabled)
        assertEquals(true, config.visible)
    }
}
