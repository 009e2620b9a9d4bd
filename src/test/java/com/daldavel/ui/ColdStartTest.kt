package com.daldavel.ui

import android.os.Looper
import android.widget.CheckBox
import app.core.LaunchRecorder
import app.guide.model.PrivacyDialog
import com.dlsj.hojjdt.R
import com.dordetra.orderpay.ContainerActivity
import app.core.AdSdk
import com.app.screen.info.InfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        assertEquals("hojjdt", info.binding.titleText.text.toString()) // the app's name
        assertEquals(AdSdk.getSdkVersion(), info.binding.titleText.text.toString())
        assertEquals(AdSdk.appVersion, info.binding.subtitleText.text.toString())
    }

    @Test
    fun theInfoPageAsksConsentThenDeclineLeavesAndAgreeOpensTheHome() {
        fun leaveInfoPage(agree: Boolean): InfoActivity {
            val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
            info.binding.actionButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = info.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
            dialog.requireView().findViewById<CheckBox>(R.id.agree_check_box).isChecked = agree
            dialog.requireView().findViewById<android.view.View>(if (agree) R.id.agree_button else R.id.decline_button).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            return info
        }

        LaunchRecorder.INSTANCE.saveConsent(0) // not yet asked (the store outlives a test's application)
        val declined = leaveInfoPage(agree = false)
        assertEquals(-2, LaunchRecorder.INSTANCE.loadState().launchCount)
        assertTrue(declined.isFinishing)
        assertNull(shadowOf(declined).nextStartedActivity)

        val agreed = leaveInfoPage(agree = true)
        assertTrue(LaunchRecorder.INSTANCE.loadState().isConfirmed)
        assertEquals(ContainerActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component!!.className)
        assertTrue(agreed.isFinishing)
    }
}
