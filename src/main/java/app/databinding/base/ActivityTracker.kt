/*
 * Keeps a process-wide record of which activities exist, which are between resume and stop, and
 * which one was last resumed, and publishes whether the process is in the foreground.
 * ActivityCallbacks updates this state on each lifecycle event, then forwards the same event to
 * every listener in callbacks, so listeners see the updated state. ProcessObserver drives the
 * foreground flag. Nothing is tracked until register is called, and the single instance comes from
 * the companion object.
 */
package app.databinding.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.aes.DefaultLogger
import app.security.text.codec.impl.StringCodec
import com.text.codec.runtime.StringDecoder

/**
 * ActivityTracker
 *
 * 负责跟踪当前的Activity
 */
class ActivityTracker private constructor() {
    private var mCurrentAct: Activity? = null
    /**
     * Listeners are called in list order, after the tracker has applied the event.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    private val aliveSet = ArraySet<Activity>()
    private val resumedSet = ArraySet<Activity>()

    private val mutableForeground = MutableLiveData(false)
    /**
     * Read-only view, so outside code can observe the flag but not set it.
     */
    val foregroundLiveData = mutableForeground as LiveData<Boolean>
    /**
     * 当前进程是否处于前台
     */
    val isForeground
        get() = foregroundLiveData.value ?: false

    val currentActivity
        get() = mCurrentAct

    /**
     * Returns a fresh list, so callers can iterate it while later lifecycle events change the set.
     */
    val resumedActivities
        get() = resumedSet.toList()

    val aliveActivities
        get() = aliveSet.toList()

    /**
     * 在Application中注册
     */
    fun register(application: Application) {
        // Call once: each extra call adds another ActivityCallbacks and ProcessObserver, so every
        // listener would get each event once per call.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessObserver())
    }

    /**
     * With the default null, every alive activity is finished. Otherwise every one except the
     * given activity is finished. finish only requests the close, so each activity leaves aliveSet
     * later, in onActivityDestroyed.
     */
    fun finishOthers(activity: Activity? = null) {
        aliveSet.forEach {
            if (activity != it) {
                it.finish()
            }
        }
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            DefaultLogger.logv(
                StringDecoder.decode(byteArrayOf(), 231),
                StringCodec.decode(byteArrayOf(), 175) + activity
            )
            aliveSet.add(activity)
            callbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            DefaultLogger.logv(
                StringDecoder.decode(byteArrayOf(), 210),
                StringCodec.decode(byteArrayOf(), 37) + activity
            )
            callbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            DefaultLogger.logv(
                StringCodec.decode(byteArrayOf(), 69),
                StringDecoder.decode(byteArrayOf(), 233) + activity
            )
            // The most recently resumed activity becomes current, even if an earlier one has not
            // stopped yet.
            mCurrentAct = activity
            resumedSet.add(activity)
            callbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            DefaultLogger.logv(
                StringCodec.decode(byteArrayOf(), 114),
                StringCodec.decode(byteArrayOf(), 188) + activity
            )
            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            DefaultLogger.logv(
                StringDecoder.decode(byteArrayOf(), 220),
                StringCodec.decode(byteArrayOf(), 125) + activity
            )
            // Clears only if the stopping activity is still current. For example, if A stops after
            // B resumed, mCurrentAct stays B.
            if (mCurrentAct == activity) {
                mCurrentAct = null
            }
            // Removed on stop rather than on pause, so a paused but still visible activity stays
            // in resumedSet.
            resumedSet.remove(activity)
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            DefaultLogger.logv(
                StringCodec.decode(byteArrayOf(), 170),
                StringCodec.decode(byteArrayOf(), 253) + activity
            )
            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            DefaultLogger.logv(
                StringCodec.decode(byteArrayOf(), 177),
                StringDecoder.decode(byteArrayOf(), 158) + activity
            )
            if (mCurrentAct == activity) {
                mCurrentAct = null
            }
            aliveSet.remove(activity)
            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts. It sends ON_STOP
     * shortly after the last one stops, so configuration changes do not flip the flag.
     */
    inner class ProcessObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            DefaultLogger.logv(
                StringDecoder.decode(byteArrayOf(), 182),
                StringCodec.decode(byteArrayOf(), 48)
            )
            // Setting value directly needs the main thread, which is where these events arrive.
            mutableForeground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            DefaultLogger.logv(
                StringCodec.decode(byteArrayOf(), 209),
                StringCodec.decode(byteArrayOf(), 73)
            )
            mutableForeground.value = false
        }
    }

    companion object {
        @JvmField
        val TAG_LIFECYCLE: String = StringCodec.decode(byteArrayOf(), 13)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * create only one tracker.
         */
        private val lazyInstance = lazy {
            ActivityTracker()
        }

        @JvmStatic
        val instance
            get() = lazyInstance.value
    }
}
