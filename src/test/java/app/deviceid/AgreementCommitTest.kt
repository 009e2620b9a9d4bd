package app.deviceid

import android.os.Looper
import androidx.work.WorkManager
import app.databinding.base.PolicyState
import app.sync.worker.ScheduledSyncWorker
import com.dlsj.hojjdt.MainApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Agreeing starts the SDK with the app info that the start installs; its init commits the agreement, which queues the
// time sync.
@RunWith(RobolectricTestRunner::class)
class AgreementCommitTest {
    @Test
    fun theStartsAppInfoCommitsTheAgreementAndQueuesTheSync() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        (app.component as MainApplication.Startup).getCallback().init(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PolicyState.getInstance().isAgreed)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ScheduledSyncWorker::class.java.name).get().isNotEmpty())
    }
}
