package com.daldavel.ui

import android.os.Looper
import app.core.AdSdk
import com.app.screen.info.InfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColdStartTest {

    @Test
    fun theSplashPlaysThenOpensTheInfoPageWithTheVersions() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val info = Robolectric.buildActivity(InfoActivity::class.java, next).setup().get()
        assertEquals(AdSdk.getSdkVersion(), info.binding.titleText.text.toString())
        assertEquals(AdSdk.appVersion, info.binding.subtitleText.text.toString())
    }
}
