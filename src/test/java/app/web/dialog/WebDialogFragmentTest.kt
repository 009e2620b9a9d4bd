package app.web.dialog

import android.os.Looper
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.feature.config.WebPageFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.dlsj.hojjdt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebDialogFragmentTest {
    @Test
    fun theDialogFillsTheScreenAtTheTopAndAnswersOneWhenClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // ARouter's generated route table is not in the first commit: the page's route is put in by hand under the
        // (hidden) path WebRouter.createWebFragment asks for, as the string stand-in gives it ("132").
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["132"] = RouteMeta.build(RouteType.FRAGMENT, WebPageFragment::class.java, "132", null, null, -1, 0)
        val results = mutableListOf<Int>()
        val dialog = WebDialogFragment.newInstance()
        dialog.observe(activity.supportFragmentManager, WebDialogFragment.DEFAULT_TAG).subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.TOP, dialog.dialog!!.window!!.attributes.gravity)
        assertTrue(dialog.childFragmentManager.findFragmentById(R.id.web_dialog_container) is WebPageFragment)
        dialog.requireView().findViewById<Toolbar>(R.id.web_dialog_toolbar).let { shadowOf(it.getChildAt(0)).checkedPerformClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(listOf(1), results)
    }
}
