package com.welvoro.router

import android.content.Intent
import android.net.Uri
import app.cache.delayed.DelayedCache
import app.router.keyword.KeywordRouter
import com.strings.codec.runtime.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    @Test
    fun aLinkWhosePathHoldsAKeywordGoesToItsRouteAndALinkWithoutAPathCloses() {
        // The keyword table holds only what is put in it: this test's keyword and route.
        KeywordRouter.instance.addPair("router-test", "/test/router/page")
        val routed = Robolectric.buildActivity(RouterActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("app://link/router-test?a=1"))).setup().get()
        assertTrue(routed.isFinishing)
        assertEquals(true, DelayedCache.getInstance()[StringDecoder.decode(byteArrayOf(), 86)])

        val empty = Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
