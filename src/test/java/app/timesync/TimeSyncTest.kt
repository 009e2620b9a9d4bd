package app.timesync

import android.app.Application
import app.base.core.AppInitializer
import app.crypto.aes.AppContextHolder
import app.prefs.store.SharedPrefs
import app.timesync.remote.TimeSnapshot
import app.timesync.remote.TimeSyncReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The fetch of the host's Date header (NetworkTimeClient) sets a hidden request method and the record
// is split on a hidden separator, which the string stand-ins can't give; this covers the record it keeps.
@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
        AppContextHolder.init(app)
    }

    @Test
    fun recordIsKeptInPreferences() {
        val snapshot = TimeSnapshot().apply {
            setOffsetMillis(1_700_000_000_000L)
            setWallClockMillis(1_700_000_000_500L)
            setBootElapsed(42L)
        }
        TimeSyncReporter.logResult("server", snapshot)

        assertEquals("1700000000000|1700000000500|42", SharedPrefs.getString("server", ""))
    }

    @Test
    fun missingRecordReadsAsNone() {
        assertNull(TimeSyncReporter.parseRecord("absent"))
    }
}
