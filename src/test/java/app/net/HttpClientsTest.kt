package app.net

import android.net.ConnectivityManager
import app.net.client.HttpClients
import app.net.http.client.HttpClientManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.LocalApiServer
import java.util.concurrent.TimeUnit

// The two OkHttp fronts: HttpClients' caching client offline, and HttpClientManager's URL parameters
// (the separators are hidden strings, here their placeholders).
@RunWith(RobolectricTestRunner::class)
class HttpClientsTest {

    /** Offline, a caching client's request carries the 28-day stale allowance, so a cached answer can be served. */
    @Test
    fun offlineCachingRequestAsksForTheCachedAnswer() {
        val app = RuntimeEnvironment.getApplication()
        HttpClients.init(app)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        var sent: String? = null
        HttpClients.setListener(object : HttpClients.ClientListener {
            override fun onClientBuilder(builder: OkHttpClient.Builder) {
                builder.addInterceptor { chain ->
                    sent = chain.request().header("24")
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504)
                        .message("offline").body("".toResponseBody()).build()
                }
            }

            override fun onServiceBuilder(serviceClass: Class<*>, builder: Retrofit.Builder) {}
        })
        try {
            HttpClients.getClient(true, true).newCall(Request.Builder().url("http://127.0.0.1:9/").build()).execute().close()
        } finally {
            HttpClients.setListener(null)
        }
        assertEquals("32" + TimeUnit.DAYS.toSeconds(28), sent)
    }

    /** Parameters put on a URL without a query go on it once each. */
    @Test
    fun eachParameterGoesOnTheUrlOnce() {
        val server = LocalApiServer.start(0)
        val page = try {
            HttpClientManager.getInstance().getStringWithParams(server.baseUrl() + "page/p", mapOf("k" to "v")).host
        } finally {
            server.stop()
        }
        assertEquals("<html><body>no page page/p78k228v</body></html>", page)
    }
}
