package app.daily

import android.os.Looper
import app.cache.db.PrefsStore
import app.daily.work.AppUsageSyncWorker
import app.daily.work.AsyncLoader
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The application's start (MainApplication) sets up the context holders and WorkManager.
@RunWith(RobolectricTestRunner::class)
class AppUsageSyncWorkerTest {
    @Test
    fun theLastStepIsReportedOnceAndStampedWithoutQueueingAnother() {
        val last = AppUsageSyncWorker.stepKeys.lastIndex
        PrefsStore.putInt(AppUsageSyncWorker.prefKey, last)

        AsyncLoader.scheduleIfIdle(0)
        val deadline = System.currentTimeMillis() + 15_000
        while (PrefsStore.getLong(AppUsageSyncWorker.storeKey) == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(PrefsStore.getLong(AppUsageSyncWorker.storeKey) > 0L)
        assertTrue(MMKV.defaultMMKV().getBoolean(AppUsageSyncWorker.stepKeys[last], false))
        assertEquals(last, PrefsStore.getInt(AppUsageSyncWorker.prefKey))
    }
}
