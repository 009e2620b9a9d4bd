package sdk.ads.core.util

/** The ad host module's logger; its lines go to the app's default logger (sdk.ads.core.ad.log). */
object Logger
