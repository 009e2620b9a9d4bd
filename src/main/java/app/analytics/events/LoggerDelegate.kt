package app.analytics.events

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.view.AdRender
import app.analytics.impl.floating.FloatingWindow

/** Runs ad placements for LoggerFacade: loads and shows them and reports to the listener given. */
interface LoggerDelegate {
    fun initialize(context: Context, vararg tags: String)

    fun observe(owner: LifecycleOwner, tag: String, window: FloatingWindow, listener: AnalyticsListener)

    fun observeLifecycle(owner: LifecycleOwner, tag: String, listener: AnalyticsListener)

    fun observeResult(owner: LifecycleOwner, tag: String, window: FloatingWindow, adRender: AdRender?, listener: AnalyticsListener)

    fun observeAllStates(owner: LifecycleOwner, tag: String, listener: AnalyticsListener)

    fun isSupported(tag: String): Boolean
}
