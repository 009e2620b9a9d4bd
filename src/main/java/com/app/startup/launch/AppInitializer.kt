/*
 * Starts LaunchManager with the application from onCreate at priority 1, while every other
 * lifecycle hook does nothing.
 */
package com.app.startup.launch

import android.app.Application
import android.content.Context
import app.hook.Hookable
import app.plugin.loader.AppLifecycleCallback
import app.task.launcher.LaunchManager

class AppInitializer : AppLifecycleCallback, Hookable {
    override val priority: Int get() = 1

    override fun onAppCreate(application: Application) { }

    override fun onCreate(application: Application, registerCallbacks: Boolean) {
        // When the caller passes false, LaunchManager is never initialized.
        if (!registerCallbacks) return
        LaunchManager.instance.initialize(application)
    }

    override fun onAttach(application: Application, context: Context, registerActivityLifecycleCallbacks: Boolean) { }

    override fun onTrimMemory(application: Application, value: Int) { }

    override fun onTerminate(application: Application) { }
}
