package sdk.ads.core.ad.loader.model

/** A placement's event under the ad host module's name. */
typealias AdResult<T> = app.ui.banner.state.BannerEvent<T>
