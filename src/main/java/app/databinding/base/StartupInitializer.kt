/*
 * Hooks the app lifecycle: onAttach stores the application in AppContextHolder. Then onCreate, in
 * debug runs only, registers the activity tracker and starts the session timer. The remaining
 * callbacks do nothing.
 */
package app.databinding.base

import android.app.Application
import android.content.Context
import app.crypto.aes.AppContextHolder
import app.plugin.loader.AppLifecycleCallback
import app.databinding.base.module.loader.LifecyclePriority
import app.timesync.remote.SessionTimer
import app.databinding.base.ActivityTracker

class StartupInitializer : AppLifecycleCallback {

    override val priority: Int get() = LifecyclePriority.get()

    override fun onAttach(app: Application, base: Context, debug: Boolean) {
        AppContextHolder.init(app)
    }

    override fun onCreate(app: Application, debug: Boolean) {
        // Non-debug runs skip activity tracking and the timer start entirely.
        if (!debug) return
        // Uses the application stored by onAttach rather than the app parameter.
        ActivityTracker.instance.register(AppContextHolder.getApplication())
        SessionTimer.getInstance().start()
    }

    override fun onAppCreate(app: Application) {}

    override fun onTrimMemory(app: Application, level: Int) {}

    override fun onTerminate(app: Application) {}
}
