package app.network

import app.cache.livedata.ApiServiceFactory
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

// The app's API service as ApiServiceFactory builds it (HttpClientProvider's client, the Deferred call
// adapter, Gson) against the local server that the setting R.string.api_server names.
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private lateinit var server: LocalApiServer

    @Before
    fun start() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = LocalApiServer.start(8088)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun appConfigIsFetchedAndParsed() = runBlocking {
        server.config("config/app", """{"params":{"city":"on"},"trackCtr":3}""")

        val response = ApiServiceFactory().fetchAppConfig("signed").await()

        assertEquals(200, response.code)
        assertEquals("on", response.data!!.params["city"])
        assertEquals(3, response.data!!.trackCounter)
    }
}
