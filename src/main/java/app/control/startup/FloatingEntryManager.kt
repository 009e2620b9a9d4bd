package app.control.startup

import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.cache.observer.Consumer2
import app.ui.banner.state.BannerEvent

/** The floating placement asked for, its entry and where its events go. */
class FloatingEntryManager(
    val config: RequestConfig,
    val entry: TypeDescriptor,
    val listener: Consumer2<BannerEvent<RequestConfig>>
) : BaseFloatingEntry()
