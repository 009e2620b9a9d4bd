package app.data.repository

import ad.config.AsyncResult
import app.network.api.coroutine.SessionRepository
import com.guard.text.codec.StringDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuotaTrackerTest {

    @After
    fun clearConfig() {
        SessionRepository.getInstance().getConfigHolder().value = null
    }

    @Test
    fun pullsAboveTheConfiguredRateStopTheQuota() = runBlocking {
        val tracker = QuotaTracker.getInstance()
        // No threshold in the app config: every click is under quota.
        assertEquals(0, tracker.queryCount("feed"))

        // The app config sets the highest pull-to-click rate (the key is the tracker's own hidden name).
        SessionRepository.getInstance().getConfigHolder().value =
            AsyncResult().apply { setParams(mapOf(StringDecoder.decode(byteArrayOf(), 75) to "0.5")) }
        tracker.setProgress(0)
        tracker.setProgress(0)
        tracker.setProgress(1)
        // Two pulls over two clicks is above 0.5.
        assertEquals(5, tracker.queryCount("feed"))
    }
}
