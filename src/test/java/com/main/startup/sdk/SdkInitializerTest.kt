package com.main.startup.sdk

import app.databinding.main.config.SplashConfig
import app.databinding.main2.WidgetUpdater
import app.plugin.loader.PluginManager2
import com.module.icon.beta.IconItemBeta
import com.order.menu.item.MenuItemSpec
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    @Test
    fun theStartRunsTheModuleThatRegistersTheIconEntries() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(PluginManager2.getInstance().getCallbacks(app).any { it is SdkInitializer })
        val entries = WidgetUpdater.instance.entries
        assertTrue(entries.any { it is IconItemBeta } && entries.any { it is SplashConfig } && entries.any { it is MenuItemSpec })
    }
}
