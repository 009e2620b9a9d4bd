package app.net.session

import ad.manager.AdSlot2
import ad.sdk.core.manager.AdManager
import app.ads.cache.AdCache
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.cache.observer.StoredValue
import app.net.session.handler.FailureHandler
import com.shared.text.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FailureHandlerTest {

    /** The load callback of a placement whose type the network config marks caches the ad that the engine reports loaded. */
    @Test
    fun loadedAdIsCachedForItsPlacement() {
        val connection = TypeDescriptor("unit-4", StringDecoder.decode(byteArrayOf(), 217), "key-4")
        HttpConfig.getInstance().sessionLiveData.value = StoredValue(0, null, AdItemList(listOf(connection)))
        try {
            AdManager.getManager().registerLoader("feed-4", FailureHandler(connection))
            val slot = AdSlot2()
            slot.parse("{\"id\":61,\"type\":\"native\",\"name\":\"feed-4\"}")

            AdManager.getManager().dispatchLoaderShow(slot)

            val cached = AdCache.getInstance().getEntries("key-4")!!
            assertEquals(1, cached.size)
            assertSame(slot, cached[0].placement)
        } finally {
            HttpConfig.getInstance().sessionLiveData.value = null
        }
    }
}
