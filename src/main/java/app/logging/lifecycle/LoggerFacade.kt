/*
 * Holds one replaceable LoggerDelegate and forwards each call to it unchanged, so callers use a
 * single shared entry point while the behaviour behind it can be swapped. The delegate starts as
 * DefaultLifecycleLogger, and setDelegate replaces it for all later calls. The companion exposes
 * one lazily created instance.
 */
package app.logging.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.view.AdRender
import app.analytics.events.AnalyticsListener
import app.analytics.events.LoggerDelegate
import app.analytics.impl.floating.FloatingWindow

/**
 * Facade that forwards all calls to the current [LoggerDelegate]
 */
class LoggerFacade {
    /**
     * Assigned at construction, so every forwarding method has a delegate even if setDelegate is
     * never called.
     */
    private var delegate: LoggerDelegate = DefaultLifecycleLogger()

    fun setDelegate(delegate: LoggerDelegate) {
        this.delegate = delegate
    }

    fun initialize(context: Context, vararg tags: String) {
        // The spread operator passes the tags on as separate vararg elements rather than as a
        // single array argument.
        delegate.initialize(context, *tags)
    }


    /**
     * The facade and delegate names differ: observeFull, observeAll, observeSimple and
     * observeBasic map to observe, observeResult, observeLifecycle and observeAllStates.
     */
    fun observeFull(
        owner: LifecycleOwner,
        tag: String,
        window: FloatingWindow,
        listener: AnalyticsListener
    ) {
        delegate.observe(owner, tag, window, listener)
    }

    fun observeAll(
        owner: LifecycleOwner,
        tag: String,
        window: FloatingWindow,
        adRender: AdRender? = null,
        listener: AnalyticsListener
    ) {
        delegate.observeResult(owner, tag, window, adRender, listener)
    }

    
    fun observeSimple(
        owner: LifecycleOwner,
        tag: String,
        listener: AnalyticsListener
    ) {
        delegate.observeLifecycle(owner, tag, listener)
    }

    
    fun observeBasic(
        owner: LifecycleOwner,
        tag: String,
        listener: AnalyticsListener
    ) {
        delegate.observeAllStates(owner, tag, listener)
    }

    
    fun isEnabled(tag: String): Boolean {
        return delegate.isSupported(tag)
    }

   
    companion object {
        /**
         * Renames the Java getter to sharedInstance(), because its default name getInstance()
         * would clash with the function below.
         */
        @get:JvmName("sharedInstance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED ensures that concurrent first accesses build only one LoggerFacade, and
            // both getters return that same object.
            LoggerFacade()
        }

        fun getInstance(): LoggerFacade = instance

        fun getInstanceLazy(): LoggerFacade = instance
    }
}
