/*
 * Fans Android activity lifecycle events out to a list of registered listeners, so one object can
 * be attached to the application and many listeners can come and go behind it. Callers reach the
 * single shared instance through getInstance, then register or unregister listeners on it. Each
 * overridden lifecycle method forwards its arguments unchanged to every listener, in the order
 * they were registered.
 */
package app.binding.mapper3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.text.codec.core.impl.StringCipher

class ActivityCallbackDispatcher :
    Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one dispatcher.
         */
        private val instanceLazy = lazy { ActivityCallbackDispatcher() }
        @JvmField
        val DEFAULT_KEY = StringCipher.decode(byteArrayOf(), 130)

        fun getInstance() = resolveInstance()
        private fun resolveInstance() = instanceLazy.value
    }

    /**
     * Duplicates are allowed: registering the same listener twice makes it receive each event
     * twice.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * List.remove drops only the first matching entry, so a listener added twice needs two
     * unregister calls.
     */
    fun unregister(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    fun register(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = callbacks.forEach { it.onActivityCreated(activity, bundle) }
    override fun onActivityDestroyed(activity: Activity) = callbacks.forEach { it.onActivityDestroyed(activity) }
    override fun onActivityPaused(activity: Activity) = callbacks.forEach { it.onActivityPaused(activity) }
    override fun onActivityResumed(activity: Activity) = callbacks.forEach { it.onActivityResumed(activity) }
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
    override fun onActivityStarted(activity: Activity) = callbacks.forEach { it.onActivityStarted(activity) }
    override fun onActivityStopped(activity: Activity) = callbacks.forEach { it.onActivityStopped(activity) }
}
