package com.zenmeno

import app.plugin.loader.AppLifecycleCallback
import app.timesync.core.LazyHolder
import app.logging.core.LogChannelProxy
import base.logger.impl.channel.DefaultLogChannel

import android.app.Application
import android.content.Context

class ServiceStartupTask : AppLifecycleCallback {

    override fun onCreate(application: Application, isMainProcess: Boolean) {
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        LogChannelProxy.instance()
            .setChannel(DefaultLogChannel())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun getPriority(): Int {
        return LazyHolder.INSTANCE.priority()
    }
}
