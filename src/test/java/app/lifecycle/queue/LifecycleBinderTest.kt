package app.lifecycle.queue

import android.view.View
import androidx.activity.ComponentActivity
import ad.manager.AdSlot2
import ad.manager.NativeBridge
import ad.sdk.core.manager.AdManager
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.TypeDescriptor
import app.network.logging.NativeMediaView
import com.app.feed.base.AdConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleBinderTest {

    /** A banner bound to an ad takes it into use and reports the ad's click, then its page's end, as banner events. */
    @Test
    fun boundAdReportsItsClickAndThePageEnd() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val slot = AdSlot2()
        slot.parse("{\"id\":51,\"type\":\"native\",\"name\":\"feed-3\"}")
        NativeBridge.getInstance().putValue(51, AdConstants(activity, slot))
        val ad = NativeMediaView(TypeDescriptor("unit-3", "native", "key-3"), slot)
        val events = mutableListOf<BannerEventType>()
        val binder = LifecycleBinder(activity)
        binder.attach(View(activity)) { events.add(it.eventType) }

        assertTrue(binder.show(ad))
        assertTrue(ad.isMuted)

        AdManager.getManager().dispatchClick(slot)
        controller.destroy()

        assertEquals(listOf(BannerEventType.CLICKED, BannerEventType.EMPTY), events)
    }
}
