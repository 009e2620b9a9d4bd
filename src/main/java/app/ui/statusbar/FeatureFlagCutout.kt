/*
 * Reports a notch when the package manager lists a named system feature; insets use the base
 * lookup.
 */
package app.ui.statusbar

import android.content.Context

class FeatureFlagCutout : BaseCutoutProvider() {
    override fun hasNotch(context: Context): Boolean {
        val ok = app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 251)
        return context.packageManager.hasSystemFeature(ok)
    }
}
