package app.control.startup

import androidx.activity.ComponentActivity
import ad.manager.AdSlot2
import ad.manager.NativeBridge
import app.ads.cache.AdCache
import app.ads.core.display.widget.AdContainerView
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.cache.observer.StoredValue
import app.control.analytics.impl.core.window.FloatingWindow
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.ui.banner.state.BannerEvent
import com.app.feed.base.AdConstants
import com.shared.text.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTrackerTest {

    /** A task attached to a window prepares its session; when the load reports success it takes the cached ad and shows it there. */
    @Test
    fun successfulLoadShowsTheCachedAdInTheTaskWindow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val mediaType = StringDecoder.decode(byteArrayOf(), 65)
        val descriptor = TypeDescriptor("unit-2", mediaType, "key-2")
        val slot = AdSlot2()
        slot.parse("{\"id\":41,\"type\":\"native\",\"name\":\"feed\"}")
        NativeBridge.getInstance().putValue(41, AdConstants(activity, slot))
        HttpConfig.getInstance().sessionLiveData.value = StoredValue(0, null, AdItemList(listOf(descriptor)))
        HttpConfig.getInstance().addBlockedHost(mediaType)
        try {
            val cached = NativeMediaView(descriptor, slot)
            AdCache.getInstance().registerEntry("key-2", cached)
            val window = FloatingWindow(activity)
            activity.setContentView(window.container)
            val events = mutableListOf<BannerEventType>()
            val tracker = SessionTracker(RequestConfig("unit-2", activity), descriptor) { e: BannerEvent<RequestConfig> -> events.add(e.eventType) }

            tracker.attach(window)
            assertEquals(listOf(BannerEventType.LOADING), events)

            tracker.session.dispatchEvent(AdEvent.SUCCESS, "")

            assertSame(cached, tracker.session.session)
            assertTrue(cached.isMuted)
            assertTrue(tracker.started.get())
            assertEquals(listOf(BannerEventType.LOADING, BannerEventType.STARTED), events)
            assertTrue(window.container.getChildAt(0) is AdContainerView)
        } finally {
            HttpConfig.getInstance().sessionLiveData.value = null
            (HttpConfig.getInstance().getBlockedHosts() as MutableList<String>).remove(mediaType)
        }
    }

    /** A success with no ad left in the cache ends the task empty: nothing is shown and the window is let go. */
    @Test
    fun successWithNothingCachedEndsTheTaskEmpty() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val descriptor = TypeDescriptor("unit-10", "native", "key-10")
        val window = FloatingWindow(activity)
        val events = mutableListOf<BannerEventType>()
        val tracker = SessionTracker(RequestConfig("unit-10", activity), descriptor) { e: BannerEvent<RequestConfig> -> events.add(e.eventType) }
        tracker.attach(window)

        tracker.session.dispatchEvent(AdEvent.SUCCESS, "")

        assertEquals(listOf(BannerEventType.LOADING, BannerEventType.EMPTY), events)
        assertEquals(null, tracker.session.session)
        assertEquals(0, window.container.childCount)
        assertEquals(false, tracker.started.get())
    }
}
