package app.logging

import app.log.pretty.Logger2
import app.log.pretty.TaggedLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrettyLoggerTest {

    @Test
    fun aMapIsFramedLineByLineIntoTheRegisteredSink() {
        val lines = mutableListOf<Triple<Int, String, String>>()
        val testThread = Thread.currentThread()
        TaggedLogger.getInstance().registerLogger(object : Logger2 {
            override fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
                // the app's start logs on its own threads too
                if (Thread.currentThread() == testThread) lines.add(Triple(priority, tag, msg))
            }
        })

        TaggedLogger.getInstance().createTarget("net").logMap("resp", mapOf("code" to 200))

        // top border, the size, one line per entry, bottom border; at info level, under the target's tag
        assertEquals(4, lines.size)
        assertTrue(lines.all { it.first == 4 && it.second.endsWith("net") })
        assertTrue(lines[2].third.startsWith("resp,") && lines[2].third.contains("code") && lines[2].third.endsWith("200"))
    }
}
