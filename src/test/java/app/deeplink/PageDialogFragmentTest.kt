package app.deeplink

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ui.banner.state.BannerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageDialogFragmentTest {
    @Test
    fun aPageWithNoAddressClosesAtOnceAndReportsItsDismissal() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val events = mutableListOf<BannerEvent<RequestConfig>>()
        DialogLauncher.showOnce("", activity.supportFragmentManager) { events.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(BannerEventType.DISMISSED), events.map { it.eventType })
        assertEquals("", events.single().payload.url)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aShownPageIsStillShownAfterItsActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val config = PageDialogFragment.DialogConfig("https://example.test/page", true, false, true)
        DialogLauncher.showFragment(config, activity.supportFragmentManager) {}
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val page = controller.get().supportFragmentManager.fragments.single() as PageDialogFragment
        assertTrue(page.dialog!!.isShowing)
    }
}
