package app.binding.mapper3.crash2

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdRequestTest {
    @Test
    fun statusBarPaddingBeforeLayoutKeepsAFixedHeightPlusTheBar() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
        val bar = AdRequest.getStatusBarHeight(context)

        AdRequest.addStatusBarPadding(context, view)

        assertEquals(100 + bar, view.layoutParams.height)
        assertEquals(bar, view.paddingTop)
    }
}
