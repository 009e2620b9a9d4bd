package app.logging2

import app.log.pretty.TaggedLogger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The start's LoggerInitializer (a module of the manifest) sets xlog up as the tagged logger's sink: lines go to the
// day's log file in the app's cache folder.
@RunWith(RobolectricTestRunner::class)
class FileLoggingTest {

    @Test
    fun theStartsLoggerWritesTaggedLinesToTheDaysLogFile() {
        TaggedLogger.getInstance().println(4, "file", "hello xlog", null)

        val app = RuntimeEnvironment.getApplication()
        val files = (app.externalCacheDir ?: app.cacheDir).walkTopDown().filter { it.name.endsWith(".xlog") }.toList()
        assertTrue(files.any { it.readText().contains("hello xlog") })
    }
}
