package com.daldavel.ui

import android.os.Looper
import app.logging.lifecycle.DefaultLifecycleLogger
import app.logging.lifecycle.LoggerFacade
import com.app.screen.info.InfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashOnceTest {

    /** Placements that are clicked and then hidden (the first commit's default delegate reports every state): one info page. */
    @Test
    fun theSplashOpensTheInfoPageOnce() {
        LoggerFacade.getInstance().setDelegate(DefaultLifecycleLogger())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(InfoActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
