/*
 * Startup hook with priority 1 that acts only in onCreate. There it adds a dynamic shortcut when
 * running in the main process; every other lifecycle callback is empty.
 */
package com.app.startup2

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.databinding4.ShortcutHelper

class StartupInitializer : AppLifecycleCallback {

    override val priority: Int
        get() = 1

    override fun onAttach(
        context: Application,
        baseContext: Context,
        isMainProcess: Boolean
    ) {
    }

    override fun onAppCreate(context: Application) {
    }

    override fun onCreate(context: Application, isMainProcess: Boolean) {
        // Other processes skip this, so the shortcut is added from the main process only.
        if (isMainProcess) {
            ShortcutHelper.addDynamicShortcut(context)
        }
    }

    override fun onAppStart(context: Application) {
    }

    override fun onTrimMemory(context: Application, level: Int) {
    }
}
