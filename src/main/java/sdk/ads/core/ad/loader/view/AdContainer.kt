package sdk.ads.core.ad.loader.view

/** A placement window inside a given container view, under the ad host module's name. */
typealias AdContainer = app.ui.host.FixedParentHost
