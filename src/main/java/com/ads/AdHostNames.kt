package com.ads

import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.view.AdRender
import app.ui.banner.state.BannerEvent
import app.core.ui.page.binding.AppComponent
import android.view.View

// The ad host module's member names for the placement request, its event and the page binding, as the full-screen ad
// page calls them.

internal val <T> BannerEvent<T>.status: BannerEventType
    get() = eventType

internal fun RequestConfig.setRenderer(render: AdRender) = applyRender(render)

internal fun RequestConfig.setTitles(title: String, subtitle: String) = applyTexts(title, subtitle)

/** The page's loading cover (the landing page's cover view). */
internal val AppComponent.loadingLayout: View
    get() = coverView
