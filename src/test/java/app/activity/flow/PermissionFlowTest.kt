package app.activity.flow

import android.app.Activity
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    @Test
    fun theProbeAnOkResultAndAReadyConnectionEachResolveTheFlow() {
        val answers = ArrayList<Boolean>()
        val record = Consumer2<Boolean> { answers.add(it) }

        runBlocking { TimeoutProbe(record, 50).run() }
        ActivityResultHandler(record, null).invoke(Activity.RESULT_OK)
        ConnectionResultHandler(50, record, AtomicBoolean()).invoke(StoredValue.create())

        assertEquals(listOf(true, true, true), answers)
    }
}
