package com.pelnovia.plugin.startup

import android.app.Application
import android.content.Context
import app.ads.lifecycle.AppContextHolder
import app.bridge.lifecycle.LifecycleBridge
import app.logging.lifecycle.LoggerFacade
import app.plugin.loader.AppLifecycleCallback

class AlmanacInitializer : AppLifecycleCallback {

    override fun getPriority() = 1

    override fun onTerminate(application: Application) {}
    override fun onBackground(application: Application, backgroundReason: Int) {}

    override fun onAttachBaseContext(application: Application, baseContext: Context, topOfProcess: Boolean) {

    }

    override fun onCreate(application: Application, delegateCreated: Boolean) {
        AppContextHolder.initialize(application)
        LoggerFacade.getInstanceLazy().setDelegate(LifecycleBridge())
    }

    override fun onLowMemory(application: Application) {
    }
}
