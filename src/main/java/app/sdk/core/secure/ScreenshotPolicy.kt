package app.sdk.core.secure

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an activity's screenshot flag from its manifest meta-data (1: keep the screen from screenshots). */
object ScreenshotPolicy {
    @JvmStatic
    fun getFlag(activity: Activity, key: String): Int = try {
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            .metaData?.getInt(key, 0) ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
