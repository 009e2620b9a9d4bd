/*
 * Application lifecycle callback whose only work happens in onAttach: in the main process it
 * installs a new LogSink as the cached value of the shared LogChannelProxy instance. The other
 * hooks are empty, and priority is read from LifecyclePriority on every access.
 */
package com.zenmeno

import app.plugin.loader.AppLifecycleCallback
import app.databinding.base.module.loader.LifecyclePriority
import app.logging.core.LogChannelProxy
import app.logging.core.LogSink

import android.app.Application
import android.content.Context

class ServiceStartupTask : AppLifecycleCallback {

    override fun onCreate(application: Application, isMainProcess: Boolean) {
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        LogChannelProxy.instance
            .setCachedValue(LogSink())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override val priority: Int
        get() = LifecyclePriority.get()
}
