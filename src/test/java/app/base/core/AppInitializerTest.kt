package app.base.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    /** A secondary process is handed to the process step too, flagged as a sub-process. */
    @Test
    fun aSubProcessReachesTheProcessStep() {
        val app: Application = RuntimeEnvironment.getApplication()
        val name = app.packageName + ":sub"
        ShadowApplication.setProcessName(name)
        val handed = ArrayList<Pair<String, Boolean>>()
        object : AppInitializer(app) {
            override fun onSdkInit() {}
            override fun getSdkTag(): String = ""
            override fun handleSubProcess(processName: String, isSub: Boolean) {
                handed += processName to isSub
            }
        }.initialize()
        assertEquals(listOf(name to true), handed)
    }
}
