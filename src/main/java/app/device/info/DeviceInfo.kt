package app.device.info

import android.provider.Settings
import app.base.core.AppContext

/** The device's facts that the app info reports. */
object DeviceInfo {
    /** This object, for callers that reach it as an instance. */
    val instance: DeviceInfo get() = this

    fun getAndroidId(): String =
        Settings.Secure.getString(AppContext.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
