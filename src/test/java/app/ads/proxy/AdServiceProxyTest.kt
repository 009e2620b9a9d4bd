package app.ads.proxy

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdServiceProxyTest {

    /** With no implementation registered, the intent goes out as a broadcast, not as an activity start. */
    @Test
    fun sendBroadcastWithoutDelegateSendsTheBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        AdServiceProxy.sendBroadcast(app, Intent("app.ads.proxy.TEST_ACTION"))

        assertEquals(listOf("app.ads.proxy.TEST_ACTION"), shadowOf(app).broadcastIntents.map { it.action })
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
