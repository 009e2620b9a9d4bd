package sdk.ads.core.ad.log

import app.crypto.aes.DefaultLogger
import sdk.ads.core.util.Logger

/** A debug line of the ad host module, written to the app's default logger. */
fun Logger.debug(tag: String, message: String) = DefaultLogger.logMessage(tag, message)
