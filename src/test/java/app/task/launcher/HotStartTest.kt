package app.task.launcher

import com.app.screen.info.InfoActivity
import com.main.launch.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotStartTest {

    @Test
    fun comingBackFromTheBackgroundOpensTheHotSplashWhichClosesAfterItsPlacement() {
        val controller = Robolectric.buildActivity(InfoActivity::class.java).setup()
        val activity = controller.get()
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.pause().stop()
        controller.restart().start().resume()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aConfigurationChangeIsNoReturnFromTheBackground() {
        val controller = Robolectric.buildActivity(InfoActivity::class.java).setup()
        controller.recreate()

        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
