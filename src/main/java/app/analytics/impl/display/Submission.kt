package app.analytics.impl.display

import app.ads.nativead.data.RequestConfig
import app.analytics.impl.floating.FloatingWindow

/** A placement handed to the display engine with the window it is to show in. */
class Submission(val request: RequestConfig, val host: FloatingWindow)
