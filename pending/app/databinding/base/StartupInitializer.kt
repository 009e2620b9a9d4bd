package app.databinding.base

import android.app.Application
import android.content.Context
import app.crypto.aes.AppContextHolder
import app.plugin.loader.AppLifecycleCallback
import app.databinding.base.module.loader.LifecyclePriority
import app.timesync.remote.SessionTimer
import app.databinding.base.ActivityTracker

class StartupInitializer : AppLifecycleCallback {

    override fun getPriority(): Int = LifecyclePriority.get()

    override fun onBaseContextAttached(app: Application, base: Context, debug: Boolean) {
        AppContextHolder.init(app)
    }

    override fun initSdk(app: Application, debug: Boolean) {
        if (!debug) return
        ActivityTracker.getInstance().register(AppContextHolder.getApplication())
        SessionTimer.getInstance().start()
    }

    override fun onAppCreated(app: Application) {}

    override fun onTrimMemory(app: Application, level: Int) {}

    override fun onTerminate(app: Application) {}
}
