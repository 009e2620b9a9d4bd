package app.activity.flow.ads.loader

import androidx.fragment.app.FragmentActivity
import app.ads.nativead.data.BannerEventType
import app.analytics.impl.PageLoader

/** Shows the placement named by a tag over an activity and hands each of its event types on. */
object BannerManager {
    fun show(activity: FragmentActivity, tag: String, callback: (BannerEventType) -> Unit) {
        PageLoader.getInstance().bindActivity(tag, activity, activity) { callback(it.eventType) }
    }
}
