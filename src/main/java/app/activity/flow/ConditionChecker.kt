package app.activity.flow

import app.internal.AppHolder
import app.network.util.NetworkUtils

/** Conditions that decide which tabs and pages show. */
object ConditionChecker {
    /** Whether the device has no network connection. */
    @JvmStatic
    fun isDeviceOffline(): Boolean = !NetworkUtils.isNetworkConnected(AppHolder.context)
}
