package app.sync

import android.os.Looper
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.HttpConfig
import app.analytics.impl.JobQueue
import app.cache.observer.Filter
import app.cache.observer.StoredValue
import app.common.codec.text.impl.TextDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    /** With the queue on, the flush queues one session in the ad cache for each placement key the queue takes, once. */
    @Test
    fun flushQueuesOneSessionPerEligiblePlacementKey() {
        val eligible = TextDecoder.decode(byteArrayOf(), 83)
        val first = TypeDescriptor("unit-6", "native", "key-6$eligible")
        val twin = TypeDescriptor("unit-7", "native", "key-6$eligible")
        val other = TypeDescriptor("unit-8", "native", "key-8")
        val queued = mutableListOf<TypeDescriptor>()
        val recorder = Filter<TypeDescriptor, Boolean> { queued.add(it); false }
        HttpConfig.getInstance().sessionLiveData.value = StoredValue(0, null, AdItemList(listOf(first, twin, other)))
        HttpConfig.getInstance().addFilter(recorder)
        JobQueue.getInstance().setActive(true)
        try {
            SyncManager.startFlush()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(first), queued)
            assertEquals(null, SyncManager.startFlush())
        } finally {
            JobQueue.getInstance().setActive(false)
            HttpConfig.getInstance().removeFilter(recorder)
            HttpConfig.getInstance().sessionLiveData.value = null
        }
    }
}
