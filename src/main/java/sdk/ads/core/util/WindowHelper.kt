package sdk.ads.core.util

import android.view.Window
import app.core.ads.tools.AdPlugin

/** Window set-up of the full-screen ad pages (AdPlugin's). */
object WindowHelper {
    fun applyFullScreen(window: Window) = AdPlugin.setupWindow(window)
}
