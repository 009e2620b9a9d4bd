@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package permission.ui.progress

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.privacy.config.PrivacyConfigManager
import app.prompt.DialogPrompt
import kotlinx.coroutines.launch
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

    /** Out of the restricted state and with no widget provider, the dialog step answers false, once. */
    @Test
    fun dialogPromptWithoutAWidgetProviderAnswersFalse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val enabled = PrivacyConfigManager.isEnabled()
        PrivacyConfigManager.setEnabled(false)
        PrivacyConfigManager.refresh()
        var result: Result<Boolean>? = null
        try {
            activity.lifecycleScope.launch { result = DialogPrompt(activity).runCheck() }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            PrivacyConfigManager.setEnabled(enabled)
            PrivacyConfigManager.refresh()
        }
        assertEquals(Result.success(false), result)
    }
}
