package app.web.bridge

import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebContainerViewTest {
    @Test
    fun theWebViewLetsNoInsecureContentIntoItsPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val view = object : WebContainerView(activity) {
            override fun onViewShown() {}
            override fun onViewHidden() {}
        }
        activity.setContentView(view)

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.webView.settings.mixedContentMode)
    }
}
