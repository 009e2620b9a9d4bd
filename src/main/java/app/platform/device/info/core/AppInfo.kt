package app.platform.device.info.core

import android.os.Build

/** Facts about the device that the app's assets are chosen by. */
object AppInfo {
    /** The device's preferred ABI: the key of the assets folder meant for it. */
    @JvmStatic
    fun getDefaultKey(): String = Build.SUPPORTED_ABIS[0]
}
