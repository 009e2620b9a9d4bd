package app.task.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.main.launch.splash.SplashActivity

/**
 * The hot start: counts the app's started activities and, when the app comes back from the background (the count
 * rises from none after every activity stopped), opens the hot-start splash over the activity that returns.
 */
class LaunchManager private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var inBackground = false

    fun initialize(application: Application) {
        startedCount = 0
        inBackground = false
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && inBackground) {
            inBackground = false
            if (activity !is SplashActivity && activity !is com.daldavel.ui.SplashActivity) {
                activity.startActivity(Intent(activity, SplashActivity::class.java))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            inBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val instance: LaunchManager by lazy { LaunchManager() }
    }
}
