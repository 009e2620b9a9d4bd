package app.crypto.aes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentNavigatorTest {
    class Page : Fragment() {
        var enterAnim = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
        override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
            if (enter) enterAnim = nextAnim
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    @Test
    fun aReplaceWithAnimationsPlaysTheEnterAnimation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val page = Page()
        FragmentNavigator.replaceFragmentWithAnimation(
            activity.supportFragmentManager, page, android.R.id.content, "",
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(android.R.anim.fade_in, page.enterAnim)
    }
}
