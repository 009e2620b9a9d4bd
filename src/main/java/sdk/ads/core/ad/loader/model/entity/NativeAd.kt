package sdk.ads.core.ad.loader.model.entity

/** A placement request under the ad host module's name. */
typealias NativeAd = app.ads.nativead.data.RequestConfig
