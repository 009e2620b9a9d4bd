/*
 * Startup callback that, when the application is created, passes the Application to
 * AppContextHolder and then sets a new LifecycleBridge as the delegate of LoggerFacade's lazily
 * obtained instance; every other callback does nothing.
 */
package com.pelnovia.plugin.startup

import android.app.Application
import android.content.Context
import app.ads.lifecycle.AdManager as AppContextHolder
import app.bridge.lifecycle.LifecycleBridge
import app.logging.lifecycle.LoggerFacade
import app.plugin.loader.AppLifecycleCallback

class AlmanacInitializer : AppLifecycleCallback {

    override val priority get() = 1

    override fun onTerminate(application: Application) {}
    override fun onTrimMemory(application: Application, backgroundReason: Int) {}

    override fun onAttach(application: Application, baseContext: Context, topOfProcess: Boolean) {

    }

    override fun onCreate(application: Application, delegateCreated: Boolean) {
        AppContextHolder.initialize(application)
        // Runs after initialize, so the holder already has the application when the bridge is
        // attached.
        LoggerFacade.getInstanceLazy().setDelegate(LifecycleBridge())
    }

    override fun onLowMemory(application: Application) {
    }
}
