package permission.ui.progress

import android.Manifest
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {

    /** The prompt chain stops at the first missing permission and names it; a granted one lets it go on. */
    @Test
    fun chainStopsAtTheFirstMissingPermission() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val viewModel = PermissionViewModel()

        val missing = runBlocking { viewModel.requestPermissions(fragment) }
        assertEquals(Manifest.permission.READ_PHONE_STATE, missing.exceptionOrNull()?.message)

        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val next = runBlocking { viewModel.requestPermissions(fragment) }
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, next.exceptionOrNull()?.message)
        assertTrue(viewModel.progress.value == 100)
    }
}
