package app.security

import ad.config.PermissionSettings
import android.app.Application
import app.api.model.ApiResponse
import app.base.core.AppInitializer
import app.network.api.coroutine.SessionRepository
import app.security.rootdetect.RootDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RootDetectorTest {

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
    }

    @Test
    fun eventIsReportedOncePerTag() {
        RootDetector.recordEvent("root_hit")
        RootDetector.recordEvent("root_hit")
        RootDetector.recordEvent("host_hit")
        val sent = ShadowLog.getLogsForTag("EventLogger").map { it.msg }.filter { it.contains("_hit") }
        assertEquals(listOf("root_hit {}", "host_hit {}"), sent)
    }

    @Test
    fun sessionTypeAMakesTheRuntimeUnsafe() {
        assertTrue(RootDetector.isSafeRuntime())
        val settings = PermissionSettings()
        settings.typeA = "63"
        SessionRepository.current().profileLiveData.value = ApiResponse(0, null, settings)
        assertTrue(settings.isTypeAEnabled)
        assertFalse(RootDetector.isSafeRuntime())
        assertFalse(RootDetector.checkSystemTamper())
    }
}
