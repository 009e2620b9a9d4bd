/*
 * Starts deferred initialization in the main process only, once the app-state monitor first
 * reports false. onCreate registers a permanent observer on the monitor's live data, and the
 * observing flag stops later false values from initializing again. The other lifecycle callbacks
 * do nothing.
 */
package com.app.module.observer

import lib.state.app.core.live.AppStateMonitor
import lib.startup.init.DeferredInitializer
import lib.startup.priority.Prioritized
import lib.startup.lifecycle.app.callback.ApplicationLifecycleCallbacks

import android.app.Application
import android.content.Context

class ProcessObserver : Prioritized, ApplicationLifecycleCallbacks {


    /**
     * Set only after initialize returns, so if it throws, the flag stays false and the next false
     * value tries again.
     */
    private var observing = false

    override fun getPriority() = 0

    override fun onLowMemory(application: Application) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun onTrimMemory(
        application: Application,
        level: Int
    ) {
    }

    override fun attachBaseContext(
        application: Application,
        context: Context,
        isMainProcess: Boolean
    ) {
    }

    override fun onCreate(application: Application, isMainProcess: Boolean) {
        // Other processes never register the observer.
        if (!isMainProcess) return
        // Runs the deferred initialization once, the first time the state reports false.
        AppStateMonitor.instance.stateLiveData().observeForever {
            if (it) return@observeForever
            if (observing) return@observeForever
            DeferredInitializer.initialize(application)
            observing = true


        }
    }

}
