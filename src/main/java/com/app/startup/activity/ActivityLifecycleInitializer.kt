/*
 * Joins app startup at priority 1 and, when asked to, registers itself for activity lifecycle
 * events, of which only activity creation does anything. Each created activity attaches an
 * observer to SessionStateManager.status, and the shared initialized flag ensures that
 * PinWidgetManager is set up at most once per instance, with the activity whose observer first
 * sees a false status.
 */
package com.app.startup.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.flow.ext.observeForeverUntil
import app.hook.Hookable
import app.plugin.loader.AppLifecycleCallback
import app.state.monitor.SessionStateManager
import appwidget.pin.PinWidgetManager

class ActivityLifecycleInitializer : AppLifecycleCallback, Hookable, Application.ActivityLifecycleCallbacks {
    override val priority: Int get() = 1

    /**
     * Registration happens only when the caller passes true; otherwise no activity events arrive
     * here and the widget manager is never initialized.
     */
    override fun onCreate(application: Application, registerCallbacks: Boolean) {
        if (registerCallbacks) {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onAppCreate(application: Application) {}

    override fun onAttach(application: Application, context: Context, registerActivityLifecycleCallbacks: Boolean) {}

    /**
     * A new observer is added for every created activity, so the flag is what keeps the second and
     * later observers from repeating the initialization.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The widget manager is initialized once, on the first false status.
        SessionStateManager.status.observeForeverUntil {
            if (!it && !initialized) {
                PinWidgetManager.instance.initialize(activity)
                initialized = true
            }
            // The lambda returns true exactly when the status is false, the same case that
            // triggers initialization.
            !it
        }
    }

    /**
     * This flag is shared by every observer and is never reset, including when activities are
     * destroyed.
     */
    private var initialized = false

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onTrimMemory(application: Application, value: Int) {}

    override fun onTerminate(application: Application) {}
}
