package app.bridge.lifecycle

import ad.manager.AdSlot2
import ad.manager.BridgeHost
import ad.manager.BridgeMessage
import ad.sdk.core.manager.AdManager
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.view.AdRender
import app.analytics.events.AnalyticsListener
import app.analytics.events.LoggerDelegate
import app.analytics.impl.floating.FloatingWindow
import app.ui.host.ActivityParentHost
import app.ui.host.FixedParentHost

/**
 * The placement delegate that AlmanacInitializer installs in LoggerFacade: it hands each placement tag to the app's ad
 * engine (ad.sdk.core.manager.AdManager over AdManager4), shows the ad in the window given (else over the owner's
 * activity) and tells the listener what the engine reports. A failed placement is reported failed, then over: hidden
 * for a show, completed for a preload (the engine's own order: a load error, then its end), so the caller goes on.
 */
class LifecycleBridge : LoggerDelegate {

    override fun initialize(context: Context, vararg tags: String) {
        tags.forEach { AdManager.getManager().preloadAd(it) }
    }

    override fun observe(owner: LifecycleOwner, tag: String, window: FloatingWindow, listener: AnalyticsListener) =
        show(RequestConfig(tag, owner), window, listener)

    override fun observeLifecycle(owner: LifecycleOwner, tag: String, listener: AnalyticsListener) {
        val config = RequestConfig(tag, owner)
        listener.logStarted(config)
        AdManager.getManager().loadAd(tag, Load(config, listener, {}) { listener.logCompleted(config) })
    }

    override fun observeResult(owner: LifecycleOwner, tag: String, window: FloatingWindow, adRender: AdRender?, listener: AnalyticsListener) =
        show(RequestConfig(tag, owner, adRender), window, listener)

    override fun observeAllStates(owner: LifecycleOwner, tag: String, listener: AnalyticsListener) =
        show(RequestConfig(tag, owner), null, listener)

    /** A tag the engine has a name for (its load and open refuse one it has none for). */
    override fun isSupported(tag: String): Boolean = !TextUtils.isEmpty(AdManager.getManager().transformName(tag))

    private fun show(config: RequestConfig, window: FloatingWindow?, listener: AnalyticsListener) {
        val engine = AdManager.getManager()
        listener.logStarted(config)
        engine.loadAd(config.url, Load(config, listener, {
            engine.openAd(config.url, engine.getReadyParam(config.url), Host(config.owner, window), Shown(config, listener))
        }) { failed -> if (failed) listener.logHidden(config) })
    }

    /** The engine's load of a placement: loaded goes on to [ready]; its end, after a failure or not, to [end]. */
    private class Load(
        private val config: RequestConfig,
        private val listener: AnalyticsListener,
        private val ready: () -> Unit,
        private val end: (failed: Boolean) -> Unit
    ) : AdManager.AdLoadCallback {
        private var failed = false

        override fun onLoadStart() {}

        override fun onLoadReady() {
            listener.logLoaded(config)
            ready()
        }

        override fun onLoadError(message: BridgeMessage) {
            failed = true
            listener.logError(config)
        }

        override fun onLoadFailed(adSlot: AdSlot2, message: BridgeMessage) = onLoadError(message)

        override fun onLoadComplete() = end(failed)

        override fun onLoadShow(adSlot: AdSlot2) = listener.logShown(config)
    }

    /** The shown ad's states, under the engine listener's names; a failed open ends the placement. */
    private class Shown(private val config: RequestConfig, private val listener: AnalyticsListener) :
        AdManager.AdInstanceListener {
        override fun onAdLoadError(message: BridgeMessage) {
            listener.logError(config)
            listener.logHidden(config)
        }

        override fun onAdShow(adSlot: AdSlot2) = listener.logShown(config)

        override fun onAdFailed(adSlot: AdSlot2, message: BridgeMessage) = onAdLoadError(message)

        override fun onAdClick(adSlot: AdSlot2) = listener.logClicked(config)

        override fun onAdClose(adSlot: AdSlot2) = listener.logHidden(config)

        override fun onAdReward(adSlot: AdSlot2) = listener.logCompleted(config)
    }

    /** Where the engine shows the ad: the window's container, else the content of the window's or the owner's activity. */
    private class Host(private val owner: LifecycleOwner?, private val window: FloatingWindow?) : BridgeHost {
        override fun getActivity(): Activity? =
            (window as? ActivityParentHost)?.activity ?: owner as? Activity ?: (owner as? Fragment)?.activity

        override fun showView(view: View, fragId: String) {
            val parent = (window as? FixedParentHost)?.container
                ?: activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            parent.addView(view)
        }
    }
}
