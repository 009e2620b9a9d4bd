package app.device.profile

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import app.base.core.AppContext

/** The device and build as the app describes them. */
class DeviceProfile private constructor(val deviceName: String) {
    companion object {
        private val shared by lazy { DeviceProfile(Build.MANUFACTURER + " " + Build.MODEL) }

        @JvmStatic
        fun getProfile(): DeviceProfile = shared

        /** Whether this is a debuggable build of the app. */
        @JvmStatic
        fun isDebugBuild(): Boolean = AppContext.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /** Whether to give the system time to recycle finished activities: on a low-memory device. */
        @JvmStatic
        fun shouldDelayAfterFinish(): Boolean =
            (AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
    }
}
