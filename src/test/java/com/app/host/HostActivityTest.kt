package com.app.host

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.router.core.registry.ClassInfo
import app.router.core.registry.ClassInfoRegistry
import com.guard.text.cipher.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    class PageFragment : Fragment()

    @Test
    fun theHostShowsTheFragmentOfItsRouteAndClosesWithoutOne() {
        // The route table holds only what is put in it: this test's page under its own route.
        ClassInfoRegistry.byName["host-test"] = ClassInfo(2).apply { path = "/test/host/page"; componentClass = PageFragment::class.java }
        try {
            val key = StringCipher.decode(byteArrayOf(), 57)
            val app = RuntimeEnvironment.getApplication()
            val host = Robolectric.buildActivity(HostActivity::class.java,
                Intent(app, HostActivity::class.java).putExtra(key, "/test/host/page")).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = host.supportFragmentManager.findFragmentByTag(PageFragment::class.java.simpleName)
            assertEquals(android.R.id.content, shown!!.id)

            val empty = Robolectric.buildActivity(HostActivity::class.java,
                Intent(app, HostActivity::class.java).putExtra(key, "/test/host/none")).setup().get()
            assertTrue(empty.isFinishing)
        } finally {
            ClassInfoRegistry.byName.remove("host-test")
        }
    }
}
