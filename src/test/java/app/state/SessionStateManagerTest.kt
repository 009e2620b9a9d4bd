package app.state

import android.os.Looper
import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.core.AdSdk
import app.drataro.QuotaManager
import app.network.api.coroutine.SessionRepository
import app.privacy.config.PrivacyConfigManager
import app.state.monitor.SessionStateManager
import app.plugin.loader.PluginManager2
import appwidget.pin.PinWidgetManager
import com.app.startup.activity.ActivityLifecycleInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionStateManagerTest {

    @After
    fun tearDown() {
        QuotaManager.dailyLimit = 0
    }

    @Test
    fun theSessionOnSetsUpWidgetPinningAndTheDaysQuotaUsedUpTakesItAway() {
        PrivacyConfigManager.setEnabled(false)
        PrivacyConfigManager.refresh()
        AdSdk.getSettings().getAgreementState().value = false
        SessionRepository.getInstance().profileLiveData.value = ApiResponse(data = PermissionSettings())
        QuotaManager.dailyLimit = 1

        val seen = mutableListOf<Boolean>()
        SessionStateManager.status.observeForever { seen += it }
        assertEquals(false, SessionStateManager.status.value)

        // With the session on, the first activity created sets up widget pinning (through the registered module; the
        // manager is set up once per process, so an earlier activity may have done it).
        val app = RuntimeEnvironment.getApplication()
        assertTrue(PluginManager2.getInstance().getCallbacks(app).any { it is ActivityLifecycleInitializer })
        Robolectric.buildActivity(android.app.Activity::class.java).create()
        assertTrue(PinWidgetManager.instance.getContext() is android.app.Application)

        QuotaManager.consume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SessionStateManager.status.value)
        assertEquals(false, QuotaManager.isAllowed())
    }
}
