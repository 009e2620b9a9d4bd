package app.ads.cache

import ad.manager.AdSlot2
import android.os.Looper
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.cache.observer.Consumer2
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.ui.banner.state.BannerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdCacheTest {

    private fun cached(placement: TypeDescriptor, id: Int, price: Int): NativeMediaView {
        val slot = AdSlot2()
        slot.parse("{\"id\":$id,\"type\":\"native\",\"price\":$price}")
        return NativeMediaView(placement, slot).also { AdCache.getInstance().registerEntry(placement.description, it) }
    }

    /** With no ready request, a placement whose type may use the cache gets its best-priced ad not in use; none when the type may not. */
    @Test
    fun prepareEntryTakesTheBestPricedAdNotInUse() {
        val placement = TypeDescriptor("unit-9", "cached-type", "key-9")
        val cheap = cached(placement, 91, 10)
        val best = cached(placement, 92, 30)
        assertNull(AdCache.getInstance().prepareEntry(placement))

        HttpConfig.getInstance().addBlockedHost("cached-type")
        try {
            assertSame(best, AdCache.getInstance().prepareEntry(placement))
            best.setMuted(true)
            assertSame(cheap, AdCache.getInstance().prepareEntry(placement))
        } finally {
            (HttpConfig.getInstance().getBlockedHosts() as MutableList<String>).remove("cached-type")
        }
    }

    /** A worker attached with no session and nothing prepared in the cache reports no ad, not a loaded one. */
    @Test
    fun attachWithoutSessionOrCachedAdReportsNoAd() {
        val events = mutableListOf<BannerEventType>()
        val worker = ConnectionWorker(RequestConfig("unit-41"), TypeDescriptor("unit-41", "native", "key-41"),
            Consumer2<BannerEvent<RequestConfig>> { events.add(it.eventType) })
        worker.transition(AdEvent.SHOW)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(BannerEventType.EMPTY), events)
    }
}
