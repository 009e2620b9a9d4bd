/*
 * Carries one banner event: its payload, its type and an optional tag.
 */
package app.ui.banner.state

import app.ads.nativead.data.BannerEventType

data class BannerEvent<T>(

    val payload: T,

    val eventType: BannerEventType,

    val tagName: String = ""
)
