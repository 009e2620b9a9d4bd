package app.activity.cache.analytics.impl.page

import app.ads.nativead.data.RequestConfig
import app.ui.banner.state.BannerEvent

/** An event of a requested page: the display engine's event for its request. */
typealias PageEvent = BannerEvent<RequestConfig>
