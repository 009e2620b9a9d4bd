/*
 * Wraps a native ad view behind AdCallback. buildAdView creates a NativeAdView6 from the ad data
 * and stores it, and closeAd and showAd then forward to that stored view. Until buildAdView runs,
 * both calls do nothing. The grid-cell, setView and consumer methods do no work.
 */
package app.ad.nativead.impl

import ad.banner.view.BaseAdView2
import ad.manager.BridgeHost
import ads.nativead.view.NativeAdView6
import app.ads.nativead.view.AdCallback
import app.cache.observer.Consumer2
import app.ui.banner.state.GridCell
import com.app.feed.base.AdConstants
import com.garlaTix.O.ad.NativeAdData
import android.content.Context
import android.view.View
import android.view.ViewGroup

class NativeAdViewProvider : AdCallback {
    private var adView: BaseAdView2? = null

    override fun closeAd() {
        adView?.closeAd()
    }

    override fun buildAdView(
        context: Context,
        t: AdConstants
    ): View? {
        // The cast throws ClassCastException when t is not NativeAdData.
        adView = NativeAdView6(context, t as NativeAdData)
        return adView
    }

    override fun showAd(t: BridgeHost) {
        adView?.showAd(t)
    }

    override fun getView(): View? {
        return null
    }

    override fun createView(context: Context, parent: ViewGroup, cell: GridCell): View? {
        return View(context)
    }

    override fun registerView(context: Context, parent: ViewGroup, cell: GridCell) {
    }

    override fun setView(view: View) {

    }

    override fun showConsumer(viewGroup: ViewGroup, consumer: Consumer2<Boolean>) {
    }

}
