package ad.tracking

import ad.tracking.api.TrackingApi
import ad.tracking.api.model.TrackingResponse
import android.app.Application
import app.base.core.AppInitializer
import app.crypto.aes.AppContextHolder
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import kotlin.coroutines.suspendCoroutine

// The attribution query through TrackingApi's service, sent where the setting R.string.tracking_server points
// (this machine), with an attribution server of the test's own there.
@RunWith(RobolectricTestRunner::class)
class AttributionQueryTest {
    private lateinit var server: HttpServer
    private val queries = java.util.concurrent.CopyOnWriteArrayList<String>() // the app's own queries may come too

    @Before
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
        }.attachContext(app)
        AppContextHolder.init(app)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 8088), 0)
        server.createContext("/tkio/attributionquery") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            val body = """{"info":{"result":"ok","channel":"ch1"}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun queryIsSentWithTheDeviceAndItsAnswerParsed() = runBlocking {
        val response = suspendCoroutine<TrackingResponse> {
            TrackingApi.trackingService().queryAttribution("key1", "android", "DEV", "IMEI", null, it)
        }

        assertEquals("ok", response.info!!.result)
        assertEquals("ch1", response.info!!.channel)
        assertTrue(queries.contains("appkey=key1&os=android&deviceid=DEV&imei=IMEI"))
    }
}
