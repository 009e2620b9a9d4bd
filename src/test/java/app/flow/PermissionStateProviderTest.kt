package app.flow

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.flow.state.PermissionRequester
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionStateProviderTest {

    @Test
    fun theActivityStepReportsTheAdSdkPermissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val step = PermissionRequester.PermissionStateProvider(activity).invoke()
        assertTrue(step.isAccessibilityType)

        val seen = mutableListOf<Boolean>()
        val scope = MainScope()
        scope.launch { step.stateFlow.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), seen)
        scope.cancel()
    }
}
