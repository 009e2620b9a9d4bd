package sdk.ads.core.ad.loader

/** The ad host module's loader: the display engine's facade, PageLoader. */
typealias AdManager = app.analytics.impl.PageLoader
