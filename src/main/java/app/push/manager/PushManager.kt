/*
 * Picks one push channel for the device's ROM from a PushConfig and forwards calls to it.
 * initialize must run before requestPermission. Until then, or when no configured channel matches
 * the ROM type, requestPermission does nothing.
 */
package app.push.manager

import app.module.push.base.manager.PushClient as NotificationPermissionController
import android.content.Context
import app.binding.base.PushType
import app.core.push.base.rom.DeviceRomChecker
import app.lib.util.log.core.impl.Logger2
import com.shield.runtime.strings.StringDecoder

object PushManager {
    private lateinit var config: PushConfig
    private var channel: NotificationPermissionController? = null

    fun initialize(config: PushConfig, context: Context) {
        this.config = config
        channel = selectChannel()
        channel?.let {
            Logger2.info(StringDecoder.decode(byteArrayOf(), 27, ),  StringDecoder.decode(byteArrayOf(), 14, ) + it.javaClass.simpleName)
        }
        channel?.setNotificationEnabled(context, this.config.enabled)
    }

    private fun selectChannel(): NotificationPermissionController? {
        // The checks run in this order, so the first match decides. For example, a ROM passing
        // both the Heytap and Vivo checks gets HEYTAP.
        val type = when {
            DeviceRomChecker.isHeytapRom() -> PushType.HEYTAP
            DeviceRomChecker.isVivoRom() -> PushType.VIVO
            DeviceRomChecker.isXiaomiRom() -> PushType.XIAOMI
            DeviceRomChecker.isHuaweiRom() -> PushType.HUAWEI
            DeviceRomChecker.isHonorRom() -> PushType.HONOR
            else -> PushType.DEFAULT
        }

        // DEFAULT is matched only if a channel with that settings value was added.
        return config.channels.firstOrNull { it.settings == type }
    }

    fun requestPermission() {
        channel?.requestNotificationPermission()
    }
}
