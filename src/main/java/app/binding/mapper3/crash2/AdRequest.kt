/*
 * Window and view helpers for edge-to-edge screens. They colour or clear the status and navigation
 * bars, set system UI visibility flags for layout-fullscreen or immersive modes, and let content
 * reach into the display cutout. They also pad a view by the status bar height, which
 * getStatusBarHeight supplies. The styling methods return the object itself through also, so calls
 * chain, for example applyTransparentBars(window).addStatusBarPadding(context, view).
 */
package app.binding.mapper3.crash2

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.text.codec.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder
import kotlin.math.roundToInt

object AdRequest {
    /**
     * Does nothing below API 28. The attributes copy must be assigned back to the window for the
     * cutout mode to take effect.
     */
    private fun enableDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Runs after layout, so view.height is the measured size and replaces the wrap or match
     * sentinel with a fixed value. For example, a 120 px view with a 24 px bar becomes 144 px with
     * 24 px more top padding, so its content stays below the bar.
     */
    private fun adjustViewHeight(lp: ViewGroup.LayoutParams, view: View, statusBarHeight: Int) {
        lp.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = lp
    }

    private fun makeStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // The safe cast and elvis return false when the service is missing or is not a
        // KeyguardManager.
        val keyguardManager = context.getSystemService(StringCipher.decode(byteArrayOf(), 102)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    fun setStatusBarColor(window: Window, color: Int) = this.also {
        window.statusBarColor = color
    }

    /**
     * Not idempotent: each call adds the bar height to the height and top padding again. Example
     * of the fixed-height branch: height 100 and paddingTop 8 with a 24 px bar give 124 and 32.
     */
    fun addStatusBarPadding(context: Context, view: View) = this.also {
        val statusBarHeight = getStatusBarHeight(context)
        val lp = view.layoutParams

        // Wrap/match sizes are only known after layout, so adjust once the view is measured.
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            lp.height == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            // The posted block reuses the same layout params object read here.
            view.post{ adjustViewHeight(lp, view, statusBarHeight)}
        } else {
            lp.height += statusBarHeight
            view.setPadding(view.paddingLeft,view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
            view.layoutParams = lp
        }
    }

    fun setNavigationBarColor(window: Window, color: Int) = this.also {
        window.navigationBarColor = color
    }

    fun applyTransparentBars(window: Window) = this.also {
        makeStatusBarTransparent(window)
        enableDisplayCutout(window)
    }

    /**
     * Unlike applyTransparentBars, this leaves the status bar colour as it is.
     */
    fun applyLayoutFullscreen(window: Window) = this.also {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        enableDisplayCutout(window)
    }

    fun applyImmersiveFlags(window: Window) = this.also {
        // Assigning replaces any flags set earlier, such as LAYOUT_STABLE, instead of adding to
        // them.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        enableDisplayCutout(window)
    }

    /**
     * Returns 0 when the resource is absent or cannot be read.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // getIdentifier returns 0 when nothing matches, which skips the lookup below.
            val resourceId = Resources.getSystem().getIdentifier(
                StringCipher.decode(byteArrayOf(), 248), StringCipher.decode(
                    byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 19)
            )
            if (resourceId > 0) {
                val contextRes = context.resources
                val sysRes = Resources.getSystem()
                val statusBarHeightContextRes = contextRes.getDimensionPixelSize(resourceId)
                val statusBarHeightSysRes = sysRes.getDimensionPixelSize(resourceId)
                // Rescale when the app's resources use a different density than the system.
                if (statusBarHeightSysRes < statusBarHeightContextRes) {
                    val dpContext = contextRes.displayMetrics.density
                    val dpSys = sysRes.displayMetrics.density
                    result = (statusBarHeightContextRes * dpSys / dpContext).roundToInt()
                } else {
                    result = statusBarHeightSysRes
                }
            }
        } catch (e: Resources.NotFoundException) {
        }
        return result
    }

    /**
     * Both bars get the same colour.
     */
    fun setBarColors(window: Window, color: Int) = this.also {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }
}
