package app.core.push.base.rom

import android.os.Build

/** Tells the phone's brand from its manufacturer and brand names. */
object DeviceRomChecker {
    private fun isAnyOf(vararg names: String): Boolean =
        names.any { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) }

    fun isHeytapRom(): Boolean = isAnyOf("oppo", "realme", "oneplus")

    fun isVivoRom(): Boolean = isAnyOf("vivo", "iqoo")

    fun isXiaomiRom(): Boolean = isAnyOf("xiaomi", "redmi")

    fun isHuaweiRom(): Boolean = isAnyOf("huawei")

    fun isHonorRom(): Boolean = isAnyOf("honor")
}
