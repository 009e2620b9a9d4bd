package app.device.profile

import android.os.Build

/** The device as the SDK describes it. */
class DeviceProfile private constructor(val deviceName: String) {
    companion object {
        private val shared by lazy { DeviceProfile(Build.MANUFACTURER + " " + Build.MODEL) }

        @JvmStatic
        fun getProfile(): DeviceProfile = shared
    }
}
