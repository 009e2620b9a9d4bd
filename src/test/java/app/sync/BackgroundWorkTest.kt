package app.sync

import androidx.work.WorkManager
import app.sync.worker.ScheduledSyncWorker
import app.timesync.remote.SessionTimer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The application's start (MainApplication) sets up the context holders and WorkManager.
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    @Test
    fun agreeingStartsTheSessionAndQueuesTheTimeSync() {
        SessionTimer.getInstance().onAgreed()

        val infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork(ScheduledSyncWorker::class.java.name).get()
        assertEquals(1, infos.size)
    }
}
