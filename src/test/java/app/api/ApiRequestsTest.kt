package app.api

import app.api.signed.ApiRequests
import com.app.startup.activity.SessionManager
import com.reflect.hidden.HiddenApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalApiServer

// The wallpaper config: ApiRequests posts the signed request to the app's server (the local one that
// R.string.api_server names), fills the config's materials and lists from the signed fetches, stores the
// answer and gives the config to the session; when the server fails it answers the stored one.
@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {
    @Test
    fun wallpaperConfigIsFetchedStoredAndGivenToTheSession() = runBlocking {
        val server = LocalApiServer.start(8088)
        server.config("config/session", """{"tiwai_config":[{"ver":"2","content":{"mid_adpos":"hot"}}]}""")
        server.config("config/materials", """{"materials":{"wallpaper":[{"id":"w1","url":"img"}]}}""")
        val params = HiddenApiConfig.Builder().withTargetName("wallpaper").build()
        try {
            ApiRequests.requestData(params, true)
        } finally {
            server.stop()
        }
        val config = SessionManager.getInstance().config!!
        assertEquals("hot", config.placementKey())
        assertEquals(10, config.max) // a key the answer leaves out keeps its default
        assertEquals("w1", config.wallpaperEntries()!![0].id)
        assertEquals("img", config.extraMaterials!!["wallpaper"]!![0].url)

        SessionManager.getInstance().setConfig(null)
        val stored = ApiRequests.requestData(params, true)!!
        assertEquals("w1", stored.data!!.tiwaiConfig!![0].content!!.items()!![0].id)
        assertEquals("hot", SessionManager.getInstance().config!!.midAdpos)
    }
}
