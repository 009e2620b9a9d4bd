package app.common.kit.event.banner.message

import app.ads.nativead.data.BannerEventType

/** The event names logged for a page that the route splash opens: the kind of the page event they stand for. */
object EventMessages {
    @JvmStatic
    fun getStartMessage(): String = BannerEventType.STARTED.name

    @JvmStatic
    fun getErrorMessage(): String = BannerEventType.FAILED.name
}
