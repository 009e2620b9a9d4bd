package app.net.session

import ad.manager.AdSlot2
import app.net.session.handler.TaskRequest
import app.network.logging.AdEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRequestTest {

    /** An ad's callbacks move its session task; a stage is applied once, and a failure after a failure is ignored. */
    @Test
    fun callbacksMoveTheTaskOncePerStage() {
        val applied = mutableListOf<AdEvent>()
        val task = object : TaskRequest("banner") {
            override fun applyState(next: AdEvent, args: String) {
                super.applyState(next, args)
                applied.add(next)
            }
        }
        val slot = AdSlot2()
        task.onAdShow(slot)
        task.onAdShow(slot)
        task.onAdLoadError(null)
        task.onAdFailed(slot, null)
        task.onAdClose(slot)

        assertEquals(listOf(AdEvent.SHOW, AdEvent.FAIL, AdEvent.CLOSE), applied)
        assertEquals(AdEvent.CLOSE, task.state())
    }
}
