/*
 * When the callback is enabled, prepares the process at startup: it stores the application
 * context, configures ClassInfoRegistry with a decoded value, and runs each AppSetupTask and then
 * each ApplicationInitializer returned by AppFacade. Between those two groups it records the
 * application in AppState. It then initializes MMKV and hooks ActivityTracker into activity and
 * process lifecycle events. The other callbacks do nothing.
 */
package com.base.startup.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.codec.text.string.decode.StringDecoder
import app.plugin.loader.AppLifecycleCallback
import app.setup.init.ApplicationInitializer
import app.state.AppState
import app.binding.mapper4.ActivityTracker
import app.internal.AppHolder
import app.router.core.registry.ClassInfoRegistry
import app.facade2.AppFacade
import app.setup.task.AppSetupTask
import com.tencent.mmkv.MMKV

class StartupInitializer : AppLifecycleCallback {

    override val priority: Int get() = 1
    override fun onCreate(application: Application, enabled: Boolean) {
        // Returns before anything is stored, so a disabled callback leaves AppHolder, AppState and
        // MMKV untouched.
        if (!enabled) return
        AppHolder.setContext(application)
        val rem = StringDecoder.decode(byteArrayOf(), 101)
        ClassInfoRegistry.configure(rem, true)
        // Setup tasks run before AppState is filled in below, so they cannot rely on
        // AppState.application having been set by this method.
        AppFacade.wrapClass(AppSetupTask::class.java).invokeAll().forEach { it.setup(application) }
        AppState.initialized = true
        AppState.application = application
        // Initializers run only after AppState.initialized and AppState.application are set.
        AppFacade.wrapClass(ApplicationInitializer::class.java).invokeAll().forEach { it.initialize(application) }
        // Initialize MMKV only if it has no root directory yet
        val root = MMKV.getRootDir()
        // A null root and an empty root string are both treated as "not yet initialized".
        if (root.isNullOrEmpty()) {
            MMKV.initialize(application)
        }
        // ActivityTracker is a single object, so the same instance receives both per-activity
        // callbacks and process-wide lifecycle events.
        val activityTracker = ActivityTracker
        application.registerActivityLifecycleCallbacks(activityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityTracker)
    }

    override fun onAttach(application: Application, context: Context, enabled: Boolean) {}

    override fun onTerminate(application: Application) {}
    override fun onTrimMemory(application: Application, window: Int) {}
    override fun onLowMemory(application: Application) {}
}
