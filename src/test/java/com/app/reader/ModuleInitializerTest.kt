package com.app.reader

import app.deviceid.DeviceIdProvider
import app.info.AppInfo
import app.plugin.loader.PluginManager2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModuleInitializerTest {
    @Test
    fun theStartRunsTheModuleThatInstallsTheDeviceIdProvider() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(PluginManager2.getInstance().getCallbacks(app).any { it is ModuleInitializer })
        assertTrue(AppInfo.getInstance().provider is DeviceIdProvider)
    }
}
