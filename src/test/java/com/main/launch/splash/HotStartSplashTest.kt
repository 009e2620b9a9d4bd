package com.main.launch.splash

import app.cache.db.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HotStartSplashTest {

    @Test
    fun eachShowCountsTodaysVisit() {
        val key = "daily_visit_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val before = PrefsStore.getInt(key)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(before + 2, PrefsStore.getInt(key))
    }
}
