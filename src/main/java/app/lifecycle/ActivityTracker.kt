/*
 * Tracks the app's live activities and whether the app has gone to the background, through one
 * shared instance that is attached to an Application with register. The create and destroy
 * callbacks keep a weak map from each activity to its simple class name, and the start and stop
 * callbacks keep a count of started activities. finishActivities reads that map and finishes every
 * tracked activity when forced, or only those that pass shouldClose otherwise. It then may sleep
 * briefly. When a stop brings the count to zero, inBackground is set and onBackground runs, and
 * the next resume clears the flag.
 */
package app.lifecycle

import app.device.profile.DeviceProfile
import app.util.text.codec.strings.StringDecoder
import app.logging.core.writer.output.handler.Logger2
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.base.text.codec.TextDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedActivityCount: Int = 0
    var inBackground: Boolean = false

    /**
     * Weak keys keep this map from holding activities in memory; 16 is only the initial capacity.
     */
    private val activityNames = WeakHashMap<Activity, String>(DEFAULT_ACTIVITY_STACK_SIZE)

    private val debugFlagLazy: Lazy<Boolean> = lazy { DeviceProfile.isDebugBuild() }

    @Suppress("unused")
    val isDebug: Boolean get() = debugFlagLazy.value

    @Volatile
    var isEnabled: Boolean = true

    fun unregisterFrom(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun finishActivities(isForce: Boolean = false) {
        val activities = activityNames.keys
        Logger2.withTag(TextDecoder.decode(byteArrayOf(), 118))
            .debug(StringDecoder.decode(byteArrayOf(), 52) + activities.size)
        if (activities.isEmpty()) {
            return
        }

        // The keys are copied to a list first, so removals from the map during the loop cannot
        // break the iteration.
        val targetActivities = activities.toList()
        targetActivities.forEach { activity ->
            val shouldFinish = when {
                isForce -> true
                else -> shouldClose(activity)
            }

            if (shouldFinish) {
                Logger2.withTag(TextDecoder.decode(byteArrayOf(), 233))
                    .info(TextDecoder.decode(byteArrayOf(), 232) + activity::class.java.name)
                activity.finish()
                // Zero animation ids suppress the closing transition.
                activity.overridePendingTransition(0, 0)
            }
        }

        // Only when the profile asks does this block the calling thread for 500 ms; an interrupt
        // just ends the wait early.
        if (DeviceProfile.shouldDelayAfterFinish()) {
            Logger2.withTag(TextDecoder.decode(byteArrayOf(), 241)).debug(StringDecoder.decode(byteArrayOf(), 212))
            try {
                Thread.sleep(RECYCLER_SYNC_DELAY)
            } catch (e: InterruptedException) {
            }
        }
    }

    // Activities of the ad SDK are only closed when they implement IOutApp.
    private fun shouldClose(activity: Activity): Boolean {
        return when (activity) {
            is IBase -> {
                activity is IOutApp
            }

            else -> {
                true
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity::class.java.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Starting B before A stops gives counts 1, 2, 1, so only the stop of the last started
        // activity reaches 0.
        startedActivityCount--
        if (!inBackground && startedActivityCount == 0) {
            inBackground = true
            onBackground()
        }
    }

    fun register(application: Application) {
        // Unregistering first keeps a repeated register call from adding this callback twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun onBackground() {

    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private const val DEFAULT_ACTIVITY_STACK_SIZE = 16
        private const val RECYCLER_SYNC_DELAY = 500L

        private val instanceLazy = lazy { ActivityTracker() }

        @JvmStatic
        val instance: ActivityTracker get() = instanceLazy.value

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 98)

    }

}
