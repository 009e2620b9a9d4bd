package app.splash.config

import app.crypto.aes.AppContextHolder
import app.net.core.ServiceLocator
import app.net.core.callback.ConfigSource
import com.tencent.mmkv.MMKV
import com.welvoro.device.DeviceUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalApiServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoaderTest {

    /** The caller is told the load is done when the config address answers no OK on all four attempts, and when it answers OK with no JSON. */
    @Test
    fun failedLoadsStillFinish() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        MMKV.initialize(app)
        assertTrue(finishes("http://127.0.0.1:1/", "key")) // nothing listens there
        val server = LocalApiServer.start(0)
        try {
            assertTrue(finishes(server.baseUrl(), "?key")) // its root answers "ok"
        } finally {
            server.stop()
        }
    }

    private fun finishes(address: String, key: String): Boolean {
        DeviceUtils.putCachedValue("136", address) // the config address setting
        ServiceLocator.configSource = ConfigSource { it.onResult(key) }
        val done = CountDownLatch(1)
        RemoteConfigLoader.getInstance().setCallback { done.countDown() }
        RemoteConfigLoader.getInstance().start()
        return done.await(20, TimeUnit.SECONDS)
    }
}
