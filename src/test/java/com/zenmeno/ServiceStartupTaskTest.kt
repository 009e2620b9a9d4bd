package com.zenmeno

import app.logging.core.LogChannelProxy
import app.logging.core.LogSink
import app.plugin.loader.PluginManager2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceStartupTaskTest {
    @Test
    fun theStartRunsTheModuleThatSetsTheLogChannel() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(PluginManager2.getInstance().getCallbacks(app).any { it is ServiceStartupTask })
        assertTrue(LogChannelProxy.instance.getCachedValue() is LogSink)
    }
}
