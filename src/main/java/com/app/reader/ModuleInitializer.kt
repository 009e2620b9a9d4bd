/*
 * Wires application lifecycle callbacks so that, in the main process only, a DeviceIdProvider is
 * installed into AppInfo and AppInitializer receives the base context during attach, and
 * AppInitializer.initIfNeeded runs during create. Other processes and the remaining callbacks do
 * nothing.
 */
package com.app.reader

import android.app.Application
import android.content.Context
import app.info.AppInfo
import app.plugin.loader.AppLifecycleCallback
import app.startup.AppInitializer
import app.deviceid.DeviceIdProvider
import app.security.strings.codec.core.TextDecoder

class ModuleInitializer : AppLifecycleCallback {
    companion object {
        @JvmField
        val initKey = TextDecoder.decode(byteArrayOf(), 61)
    }

    override val priority: Int
        get() = 1

    override fun onCreate(app: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            // 仅在主进程执行
            AppInitializer.getInstance().initIfNeeded(app)
        }
    }

    /**
     * Nothing runs here outside the main process.
     */
    override fun onAttach(app: Application, base: Context, isMainProcess: Boolean) {
        if (isMainProcess) {
            // 仅在主进程执行
            AppInfo.getInstance().provider = DeviceIdProvider()
            // The provider is assigned first, so it is already in place when attachBase runs.
            AppInitializer.getInstance().attachBase(app, base)
        }
    }

    /**
     * Memory trimming, app start and terminate are deliberately no-ops.
     */
    override fun onTrimMemory(app: Application, state: Int) {}

    override fun onAppStart(activity: Application) {}

    override fun onTerminate(activity: Application) {}
}
