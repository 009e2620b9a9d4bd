/*
 * Decides whether an activity's window has a notch and computes its usable area. Above API 28 it
 * reads the platform DisplayCutout from the decor view's root insets. On API 26 to 28 it picks a
 * provider by device brand and asks that provider. Below 26 it reports no notch and zero insets.
 * getSafeInsets starts from the visible display frame and shrinks it by the chosen insets on each
 * side.
 */
package app.ui.statusbar

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import app.ui.display.cutout.provider.ReflectionCutoutProvider
import androidx.annotation.RequiresApi
import java.util.Locale

object CutoutUtils {
    private fun getBrand(): String = Build.BRAND

    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    // Picks a vendor-specific provider by device brand.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun selectProvider(): BaseCutoutProvider = when (getBrand().uppercase(Locale.ROOT)) {
        // Brands are compared after uppercasing with Locale.ROOT, so the match ignores the device
        // locale; unmatched brands get the base provider, which never reports a notch.
        app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 7) -> ReflectionCutoutProvider()
        app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 92) -> FeatureFlagCutout()
        com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 209) -> ReflectiveIntFlagCutout()
        com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 70) -> ClassLoaderCutout()
        else -> BaseCutoutProvider()
    }

    @JvmStatic
    fun hasNotch(activity: Activity): Boolean = if (Build.VERSION.SDK_INT > 28) {
        getDisplayCutout(activity) != null
    } else {
        if (Build.VERSION.SDK_INT >= 26) selectProvider().hasNotch(activity) else false
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // rootWindowInsets can be null while the view is not attached, and that case throws here,
        // so callers need an attached window.
        val rootWindowInsets = activity.window.decorView.rootWindowInsets
            ?: throw NullPointerException(app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 100))
        return rootWindowInsets.displayCutout
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity)
        val result = if (cutout == null) {
            Rect()
        } else {
            Rect(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
        }
        return result
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getProviderInsets(activity: Activity): Rect {
        val provider = selectProvider()
        // Insets are fetched only after the provider confirms a notch; otherwise an empty Rect
        // leaves the frame unchanged.
        return if (provider.hasNotch(activity)) provider.getResourceInsets(activity) else Rect()
    }

    private fun logValue(value: Any) {
        Log.d(app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 51), value.toString())
    }

    @JvmStatic
    fun getSafeInsets(activity: Activity): Rect {
        val safeInsets = getVisibleFrame(activity)
        val insets = when {
            Build.VERSION.SDK_INT > 28 -> getCutoutInsets(activity)
            Build.VERSION.SDK_INT >= 26 -> getProviderInsets(activity)
            else -> Rect(0, 0, 0, 0)
        }
        // Each edge moves inward: a frame of (0,0,1080,2340) with a top inset of 80 becomes
        // (0,80,1080,2340).
        safeInsets.left += insets.left
        safeInsets.top += insets.top
        safeInsets.right -= insets.right
        return safeInsets.apply {
            bottom -= insets.bottom
        }
    }
}
