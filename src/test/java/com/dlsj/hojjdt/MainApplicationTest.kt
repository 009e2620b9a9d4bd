package com.dlsj.hojjdt

import ad.manager.AdManager4
import app.ads.proxy.SettingsBuilder
import app.core.AdSdk
import app.deviceid.DeviceIdProvider
import app.internal.AppHolder
import app.state.AppState
import com.dordetra.orderpay.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun theManifestsApplicationStartsItsComponentWithTheDeviceIdProvider() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val startup = app.component as MainApplication.Startup

        assertTrue(startup.getCallback() is DeviceIdProvider)
        assertSame(startup.getCallback(), AdSdk.getSettings())
        assertEquals(ContainerActivity::class.java, SettingsBuilder.instance.classValue)
    }

    @Test
    fun theStartsHooksHandTheApplicationToTheAppsHolders() {
        val app = RuntimeEnvironment.getApplication()

        assertSame(app, AppState.application)
        assertSame(app, AppHolder.context)
        assertTrue(AppState.initialized)
        assertEquals(0, AdManager4.getInstance().loadAD("splash")) // the ad engine was started: a placement loads
    }
}
