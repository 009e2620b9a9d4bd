/*
 * Supplies default notch handling: hasNotch reports no notch, and getResourceInsets looks up a
 * dimension resource by name and hands its pixel size to buildInsets. Subclasses override
 * detection or the height source but reuse buildInsets to place the height on the right edge.
 */
package app.ui.statusbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager

open class BaseCutoutProvider {
    open fun hasNotch(context: Context): Boolean = false

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    open fun getResourceInsets(context: Context): Rect {
        val resourceId = context.resources.getIdentifier(app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 244), app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 181), app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 124))
        // getIdentifier returns 0 when no resource matches, so a missing resource gives a zero
        // height rather than a lookup exception.
        val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelOffset(resourceId) else 0
        return buildInsets(context, statusBarHeight)
    }

    fun buildInsets(context: Context, cutoutHeight: Int): Rect {
        // A null system service is turned into a NullPointerException before the WindowManager
        // cast.
        val windowManager = (context.getSystemService(com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 125)) ?: throw NullPointerException(com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 43))) as WindowManager
        @Suppress("DEPRECATION")
        val insets = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> Rect(0, cutoutHeight, 0, 0)
            Surface.ROTATION_90 -> Rect(cutoutHeight, 0, 0, 0)
            Surface.ROTATION_270 -> Rect(0, 0, cutoutHeight, 0)
            else -> Rect(0, 0, 0, 0)
        }
        return insets
    }
}
