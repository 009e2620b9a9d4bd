package app.update

import androidx.fragment.app.FragmentActivity
import app.update.store.AppUpdateHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperTest {
    @Test
    fun withUpdatesOffTheCheckAnswersNoneAndTheAppGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = object : AppUpdateHelper {
            override fun getActivity2(): FragmentActivity = activity
        }
        var checked: Int? = null
        var goOn: Boolean? = null

        helper.setOnUpdateCheckCallback { checked = it }
        helper.checkForUpdate(activity) { goOn = it }

        assertEquals(-1, checked)
        assertEquals(true, goOn)
        assertEquals(-1, helper.getVersionCode())
    }
}
