package app.intent

import androidx.appcompat.app.AppCompatActivity
import com.text.secure.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppRouterTest {
    @Test
    fun anIntentRouteStartsTheActionWithItsCategoriesAndAnUnknownTypeRejects() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val separator = StringDecoder.decode(byteArrayOf(), 154)

        AppRouter.dispatchRoute(activity, StringDecoder.decode(byteArrayOf(), 252), "test.action.OPEN", "cat.one${separator}cat.two")
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("test.action.OPEN", started.action)
        assertEquals(setOf("cat.one", "cat.two"), started.categories)

        var rejected = false
        AppRouter.dispatchRoute(activity, "none", "x", null, reject = { rejected = true })
        ShadowLooper.idleMainLooper()
        assertTrue(rejected)
    }
}
