package app.network

import android.app.Application
import ad.config.SettingsHolder
import app.base.core.AppInitializer
import app.core.AdSdk
import app.cache.livedata.ApiClientImpl
import app.crypto.aes.AppContextHolder
import app.device.profile.DeviceProfile
import app.network.api.coroutine.SessionRepository
import app.tabs.TabManager
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalApiServer
import java.util.Base64

// The remote config calls of ApiClientImpl (signed parameters over the SDK's app info, the API service that
// ApiServiceFactory builds) against the local server that the setting R.string.api_server names: the app
// config, and the session refresh and config fetch that the SDK's collect job starts.
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private lateinit var server: LocalApiServer

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
        AppContextHolder.init(app)
        server = LocalApiServer.start(8088)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun appConfigIsFetchedAndParsed() = runBlocking {
        server.config("config/app", """{"params":{"city":"on"},"trackCtr":3}""")

        val response = ApiClientImpl().getAppConfig()

        assertEquals(200, response.code)
        assertEquals("on", response.data!!.params["city"])
        assertEquals(3, response.data!!.trackCounter)
    }

    @Test
    fun appConfigAndActiveStatusSendTheirOwnPair() = runBlocking {
        server.config("config/app", "{}")
        server.config("status/active", "{}")

        ApiClientImpl().getAppConfig()
        ApiClientImpl().getCachedActiveStatus()

        assertTrue(sent("config/app").contains("55="))
        assertTrue(sent("status/active").contains("231=" + DeviceProfile.getProfile().deviceName))
    }

    private fun sent(path: String) = String(Base64.getUrlDecoder().decode(server.lastData(path)))

    @Test
    fun sessionRefreshFetchesTheSettingsIntoTheProfile() {
        server.config("config/advance", """{"showPrivacy":"1"}""")

        SessionRepository.getInstance().refreshSession(true)

        val deadline = System.currentTimeMillis() + 10_000
        while (SessionRepository.getInstance().getProfile() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("1", SessionRepository.getInstance().getProfile()!!.data!!.privacyFlag)
    }

    @Test
    fun theCollectJobFetchesTheServedAppConfigIntoTheParamsAndTabs() {
        server.config("config/app", """{"params":{"city":"collected"},"c":{"tab1":{"type":"214","sdkCode":"served-1"}}}""")

        AdSdk.runCollectJob()

        val deadline = System.currentTimeMillis() + 10_000
        while (SettingsHolder.getString("city") != "collected" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("collected", SettingsHolder.getString("city"))
        assertEquals("served-1", TabManager.getTabInfoList()[0]!!.sdkCode)
    }
}
