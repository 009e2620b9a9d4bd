package sdk.ads.core.ad.loader.model.entity

/** The kinds of placement event under the ad host module's name. */
typealias AdState = app.ads.nativead.data.BannerEventType
