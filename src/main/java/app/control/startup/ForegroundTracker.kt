/*
 * Tracks whether an ad-capable activity has been resumed and starts a single sync the first time
 * that happens. One lazily created instance, reached through `instance`, is registered as the
 * application's lifecycle callback. Every other lifecycle callback is left empty.
 */
package app.control.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.strings.runtime.text.StringDecoder
import app.sync.SyncManager
import sdk.ads.common.base.AdManager
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Starts false and is only ever set to true, so once set it stays set for the life of the
     * instance.
     */
    private val resumed = AtomicBoolean(false)

    val isResumed: Boolean get() = resumed.get()

    override fun onActivityResumed(activity: Activity) {
        // Only an activity implementing AdManager counts; other activities never set the flag, and
        // after the first match later resumes skip the sync.
        if (!resumed.get() && activity is AdManager) {
            resumed.set(true)
            SyncManager.syncOnce()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Created on first read of `instance`, so every caller shares the same tracker.
         */
        private val instanceLazy = lazy { ForegroundTracker() }

        @JvmStatic
        val instance: ForegroundTracker
            get() {
                return instanceLazy.value
            }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 50)
    }
}
