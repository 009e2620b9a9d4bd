/*
 * Tracks activities through lifecycle callbacks and a foreground flag through a lifecycle
 * observer. Created activities stay in aliveActivities until destroyed, resumed ones stay in
 * resumedActivities until paused, and the latest resumed one is held until it stops or is
 * destroyed.
 */
package app.binding.mapper4

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private val resumedActivities = mutableSetOf<Activity>()
    val aliveActivities = mutableSetOf<Activity>()
    private var currentActivity: Activity? = null
    val isForeground = MutableLiveData(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        aliveActivities.add(activity)
    }

    override fun onActivityStarted(a: Activity) {
    }

    override fun onActivityResumed(a: Activity) {
        currentActivity = a
        resumedActivities.add(a)
    }

    override fun onActivityPaused(a: Activity) {
        resumedActivities.remove(a)
    }

    override fun onActivityStopped(a: Activity) {
        // Cleared only if it is still the current one, because another activity may resume before
        // this one stops.
        if (currentActivity == a) currentActivity = null
    }

    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(a: Activity) {
        if (currentActivity == a) currentActivity = null
        aliveActivities.remove(a)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // True from the observed owner's resume until its stop.
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }
}
