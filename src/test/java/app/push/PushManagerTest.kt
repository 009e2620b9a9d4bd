package app.push

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.binding.base.PushType
import app.module.push.base.manager.PushClient
import app.push.manager.PushConfig
import app.push.manager.PushManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    class Channel(private val type: PushType) : PushClient {
        val enabled = mutableListOf<Boolean>()
        var permissionAsked = 0
        override fun requestNotificationPermission() { permissionAsked++ }
        override fun getSettings(): PushType = type
        override fun setNotificationEnabled(p0: Context, p1: Boolean) { enabled.add(p1) }
    }

    private fun start(heytap: Channel, fallback: Channel) {
        val config = PushConfig.Builder().addChannel(heytap).addChannel(fallback)
            .addChannel(Channel(PushType.HEYTAP)).setEnabled(true).build()
        PushManager.initialize(config, RuntimeEnvironment.getApplication())
        PushManager.requestPermission()
    }

    @Test
    fun picksTheChannelOfThePhonesBrand() {
        val heytap = Channel(PushType.HEYTAP)
        val fallback = Channel(PushType.DEFAULT)
        ShadowBuild.setManufacturer("OPPO")
        start(heytap, fallback)
        assertEquals(listOf(true), heytap.enabled)
        assertEquals(1, heytap.permissionAsked)
        assertEquals(0, fallback.enabled.size)
    }

    @Test
    fun otherBrandsFallBackToTheDefaultChannelAndUnknownTypesGetNone() {
        val heytap = Channel(PushType.HEYTAP)
        val fallback = Channel(PushType.DEFAULT)
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setBrand("google")
        start(heytap, fallback)
        assertEquals(listOf(true), fallback.enabled)
        assertEquals(0, heytap.enabled.size)

        val xiaomiPhoneNoXiaomiChannel = Channel(PushType.HEYTAP)
        ShadowBuild.setManufacturer("Xiaomi")
        start(xiaomiPhoneNoXiaomiChannel, Channel(PushType.DEFAULT))
        assertEquals(0, xiaomiPhoneNoXiaomiChannel.enabled.size)
    }
}
