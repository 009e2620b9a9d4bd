package ad.device.rom.util

import android.os.Build
import app.core.push.base.rom.DeviceRomChecker
import java.util.Locale

/** The phone's ROM, told by its maker's name (as the push module tells it); the ad rules are kept per ROM name. */
object RomUtils {
    class Rom(val name: String)

    /** The ROM names the rules know besides Huawei, Oppo and Vivo, which have checks of their own. */
    @JvmField
    val romNames = listOf("xiaomi")

    @JvmStatic
    fun current(): Rom = Rom(Build.MANUFACTURER.lowercase(Locale.ROOT))

    @JvmStatic
    fun isHuawei(): Boolean = DeviceRomChecker.isHuaweiRom()

    @JvmStatic
    fun isOppo(): Boolean = DeviceRomChecker.isHeytapRom()

    @JvmStatic
    fun isVivo(): Boolean = DeviceRomChecker.isVivoRom()
}
