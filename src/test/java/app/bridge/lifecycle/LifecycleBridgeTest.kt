package app.bridge.lifecycle

import androidx.fragment.app.FragmentActivity
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import com.bridge.jni.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleBridgeTest {

    /** The start installs the bridge: a placement's tag is loaded by the engine; its open stops at the request's hidden
     *  id key, which the listener hears as a failure, then the placement's end. */
    @Test
    fun aPlacementReachesTheEngine() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = ArrayList<String>()
        LoggerFacade.getInstance().observeBasic(activity, "splash", object : AnalyticsLogger() {
            override fun logStarted(requestConfig: RequestConfig) { heard += "started" }
            override fun logLoaded(requestConfig: RequestConfig) { heard += "loaded" }
            override fun logError(requestConfig: RequestConfig) { heard += "error" }
            override fun logHidden(requestConfig: RequestConfig) { heard += "hidden" }
        })

        assertTrue(NativeBridge.isAdReady("splash"))
        assertEquals(listOf("started", "loaded", "error", "hidden"), heard)
    }
}
