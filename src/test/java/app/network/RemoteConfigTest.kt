package app.network

import android.app.Application
import app.base.core.AppInitializer
import app.cache.livedata.ApiClientImpl
import app.crypto.aes.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalApiServer

// The app config call of ApiClientImpl: signed parameters (SignParams over the SDK's app info), the API
// service that ApiServiceFactory builds, against the local server that the setting R.string.api_server names.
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
}
