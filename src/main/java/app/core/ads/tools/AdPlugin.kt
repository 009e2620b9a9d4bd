package app.core.ads.tools

import android.view.Window
import app.crypto.aes.SystemBarHelper

/** Window set-up of the full-screen ad pages. */
object AdPlugin {
    fun setupWindow(window: Window) {
        SystemBarHelper.setImmersiveSticky(window)
    }
}
