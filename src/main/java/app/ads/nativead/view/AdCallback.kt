package app.ads.nativead.view

import android.content.Context
import android.view.View
import ad.manager.BridgeHost
import com.app.feed.base.AdConstants

/**
 * A render that shows the ad itself (BaseAdRenderer.showAdOrView): it may make the ad's view and then shows it on the host.
 * Its members are those its implementation (app.ad.nativead.impl.NativeAdViewProvider) declares.
 */
interface AdCallback : AdRender {
    fun buildAdView(context: Context, adSource: AdConstants): View?

    fun showAd(host: BridgeHost)

    fun closeAd()
}
