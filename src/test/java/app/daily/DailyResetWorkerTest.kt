package app.daily

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cache.db.CacheStore
import app.daily.work.DailyResetWorker
import app.daily.work.WorkScheduler
import org.junit.Assert.assertEquals
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The application's start (MainApplication) sets up the context holders and WorkManager.
@RunWith(RobolectricTestRunner::class)
class DailyResetWorkerTest {
    // Room refuses the main thread: the counter is read on another
    private fun counter(): Int? = Executors.newSingleThreadExecutor()
        .submit<Int?> { CacheStore.getEntry(DailyResetWorker.workTag)?.intValue }.get()

    @Test
    fun theStartQueuesTheDailyResetWhichCountsTheDayAndQueuesTomorrowsRun() {
        val app = RuntimeEnvironment.getApplication()

        WorkScheduler.refreshDisabledFlag() // as AdSdk.scheduleWork does at the start
        val work = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 15_000
        var infos: List<WorkInfo>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            infos = work.getWorkInfosForUniqueWork(DailyResetWorker.workName).get()
        } while ((counter() == null || infos.none { it.state == WorkInfo.State.ENQUEUED })
            && System.currentTimeMillis() < deadline)
        assertEquals(1, counter())
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
    }
}
