package app.net.core

import analytics.dispatch.AnalyticsBridge
import app.sdk.plugin.callback.ActivityResultModule
import app.sdk.plugin.callback.EventTrackingHook
import com.service.impl.pay.AppServiceImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The @ServiceImpl services are found under their types, and the application's start runs their hooks.
@RunWith(RobolectricTestRunner::class)
class ServiceTableTest {
    @Test
    fun theServicesAreRegisteredAndTheStartRunsTheirHooks() {
        assertTrue(AppComponent.instance.get(EventTrackingHook::class.java) is AnalyticsBridge) // ServiceLocator.mainThreadRef
        assertTrue(AppComponent.instance.get(ActivityResultModule::class.java) is AppServiceImpl)
        // LifecycleServiceImpl's application hook hands the application to the analytics manager
        assertSame(RuntimeEnvironment.getApplication(), analytics.sdk.AdManager.getInstance().application)
    }
}
