package app.network.logging

import ad.manager.AdManager4
import ad.manager.AdSlot2
import app.analytics.impl.JobQueue
import app.common.codec.text.impl.TextDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionLoggerTest {

    /** A request the engine reports shown, at a position the job queue takes, is queued for as long as it is alive. */
    @Test
    fun shownRequestAtAnEligiblePositionIsQueuedWhileAlive() {
        val position = "top" + TextDecoder.decode(byteArrayOf(), 83)
        JobQueue.getInstance().setAllowedTypes(listOf("native"))
        AdManager4.getInstance().addADParamCallback(ConnectionLogger.getInstance())
        try {
            val slot = AdSlot2()
            slot.parse("{\"id\":71,\"type\":\"native\",\"name\":\"feed-7\",\"position\":\"$position\"}")
            slot.setStatus(AdSlot2.STATUS_SHOWN)

            AdManager4.getInstance().changeStatus(slot)

            val queued = JobQueue.getInstance().findAllByType("native")
            assertEquals(1, queued.size)
            assertEquals(position, queued[0].descriptor.suffix)
            slot.release()
            assertTrue(JobQueue.getInstance().findAllByType("native").isEmpty())
        } finally {
            AdManager4.getInstance().removeADParamCallback(ConnectionLogger.getInstance())
            JobQueue.getInstance().setAllowedTypes(emptyList())
        }
    }
}
