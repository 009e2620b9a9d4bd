package app.sync

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.base.core.AppInitializer
import app.crypto.aes.AppContextHolder
import app.sync.worker.ScheduledSyncWorker
import app.timesync.remote.SessionTimer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
        AppContextHolder.init(app)
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    @Test
    fun agreeingStartsTheSessionAndQueuesTheTimeSync() {
        SessionTimer.getInstance().onAgreed()

        val infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork(ScheduledSyncWorker::class.java.name).get()
        assertEquals(1, infos.size)
    }
}
