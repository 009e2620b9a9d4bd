/*
 * Splash screen that picks a placement key from the current session config, falling back to a
 * decoded value. It reports the launch intent and records a daily visit, then passes the key to
 * LoggerFacade.observeBasic with a listener. The activity closes itself only when that listener
 * reports a hidden or error event.
 */
package com.main.launch.splash

import android.os.Bundle
import app.codec.text.string.decode.StringDecoder
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import app.ads.nativead.data.RequestConfig
import app.base2.BaseActivity
import app.tracking.intent.IntentEventReporter
import app.usage.daily.DailyCounter
import com.app.startup.activity.SessionManager

class SplashActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // currentConfig() may return null, which the elvis fallback below handles.
        val cfg = SessionManager.instance.currentConfig()
        // Falls back to the built-in key when no config or key is available
        val code = cfg?.placementKey() ?: StringDecoder.decode(byteArrayOf(), 42)
        IntentEventReporter.trackIntent(intent)

        DailyCounter.instance.recordDailyVisit()

        // Only logHidden and logError are overridden; each calls the base logic first and then
        // finishes the splash.
        LoggerFacade.getInstance().observeBasic(this, code, object : AnalyticsLogger() {
            override fun logHidden(adContext: RequestConfig) {
                super.logHidden(adContext)
                finish()
            }

            override fun logError(adContext: RequestConfig) {
                super.logError(adContext)
                finish()
            }
        })
    }

    /**
     * The body is empty and does not call super, so a close request does nothing here.
     */
    override fun onCloseRequested() {}
}
