package ads.loader.controller

import ads.session.base.AdEntry
import app.ads.cache.ConnectionWorker
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.cache.observer.Filter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCacheManagerTest {

    private fun entry(suffix: String): AdEntry = ConnectionWorker(RequestConfig("placement"), TypeDescriptor("placement", "native", suffix))

    @Test
    fun entriesThatAConfiguredFilterMatchesAreNotCached() {
        val filter = Filter<TypeDescriptor, Boolean> { it.suffix == "blocked" }
        HttpConfig.getInstance().addFilter(filter)
        try {
            val kept = entry("feed")
            val dropped = entry("blocked")
            AdCacheManager.getInstance().add(kept)
            AdCacheManager.getInstance().add(dropped)

            assertTrue(kept in AdCacheManager.getInstance())
            assertFalse(dropped in AdCacheManager.getInstance())
        } finally {
            HttpConfig.getInstance().removeFilter(filter)
        }
    }
}
