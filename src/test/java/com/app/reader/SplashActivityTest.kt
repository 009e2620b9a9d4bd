package com.app.reader

import android.content.Intent
import android.os.Looper
import app.cache.delayed.DelayedCache
import app.router.keyword.KeywordRouter
import app.security.strings.codec.core.TextDecoder
import base.route.keyword.dispatch.core.RouteKey
import com.ads.splash.LandingActivity
import com.strings.codec.core.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun start(type: String, value: String) = Robolectric.buildActivity(SplashActivity::class.java,
        Intent().putExtra(TextDecoder.decode(byteArrayOf(), 142), type)
            .putExtra(TextDecoder.decode(byteArrayOf(), 248), value)
            .putExtra(StringDecoder.decode(byteArrayOf(), 177), "")).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aDeepLinkOpensTheLandingPageAndAKeywordGoesToItsRoute() {
        // The link kind opens its page through the deep-link router and waits for it.
        val linked = start(RouteKey.DEEP_LINK.value, "")
        val next = shadowOf(linked).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component!!.className)
        assertTrue(!linked.isFinishing)

        // Any other kind goes on at once to the route of the first keyword the page id holds.
        KeywordRouter.instance.addPair("splash-test", "/test/splash/page")
        val routed = start("", "open splash-test")
        assertTrue(routed.isFinishing)
        assertEquals(true, DelayedCache.getInstance()[TextDecoder.decode(byteArrayOf(), 133)])
    }
}
