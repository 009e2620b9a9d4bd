package app.ads.nativead.view

import android.content.Context
import android.view.View
import app.network.logging.FloatingHost
import com.app.feed.base.AdConstants

/** A render that shows the ad itself (BaseAdRenderer.showAdOrView): it may make the ad's view and then shows it on the host. */
interface AdCallback {
    fun createView(context: Context, adSource: AdConstants): View?

    fun showAd(host: FloatingHost)
}
