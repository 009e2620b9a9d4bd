package com.app.startup2

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.shortcut.ShortcutHelper

class StartupInitializer : AppLifecycleCallback {

    override val priority: Int
        get() = 1

    override fun onAttachContext(
        context: Application,
        baseContext: Context,
        isMainProcess: Boolean
    ) {
    }

    override fun onAppCreate(context: Application) {
    }

    override fun initialize(context: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            ShortcutHelper.registerReceiver(context)
        }
    }

    override fun onAppReady(context: Application) {
    }

    override fun onTrimMemory(context: Application, level: Int) {
    }
}
