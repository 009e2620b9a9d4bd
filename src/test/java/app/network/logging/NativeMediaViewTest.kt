package app.network.logging

import android.os.Looper
import androidx.activity.ComponentActivity
import ad.manager.AdSlot2
import ad.manager.NativeBridge
import app.ads.core.display.widget.AdContainerView
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.control.analytics.impl.core.window.FloatingWindow
import com.app.feed.base.AdConstants
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeMediaViewTest {

    /** A loaded native ad is drawn (BaseAdRenderer.showView) into the task's floating window; once laid out it counts as shown. */
    @Test
    fun loadedAdIsShownInTheWindowAndCountsItsImpression() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val slot = AdSlot2()
        slot.parse("{\"id\":31,\"type\":\"native\",\"name\":\"feed\"}")
        NativeBridge.getInstance().putValue(31, AdConstants(activity, slot))
        val window = FloatingWindow(activity)
        activity.setContentView(window.container)
        val host = FloatingHost().apply { setWindow(window) }
        val config = RequestConfig("unit-1")
        val renderer = NativeMediaView(TypeDescriptor("unit-1", "native", "key-1"), slot)

        assertTrue(renderer.showView(config, host, null))

        val shown = window.container.getChildAt(0)
        assertTrue(shown is AdContainerView)
        assertSame(shown, config.overrideSpec!!.view)
        assertFalse(slot.isShown())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(slot.isShown())
        assertTrue(renderer.isMuted)
    }
}
