/*
 * Supplies pixel sizes for layout: screen size, bar heights, a margin, a touch target and grid
 * column widths. Each cached size is read from the application's resources on its first get and
 * kept in a field, which its setter can override. Zero means unset, so a stored zero is read again
 * on the next get. The touch target size is computed when the object first loads, so
 * AppContext.init must have run by then.
 */
package app.base.core

import android.content.res.Resources
import com.common.text.codec.StringDecoder
import com.dlsj.hojjdt.R
import common.ui.dimens.dp
import kotlin.math.roundToInt

object ScreenDimens {

    private val appContext by lazy { AppContext.getApplication() }

    private fun context() = appContext

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var toolbarHeight: Int = 0
    private var statusBarHeight: Int = 0
    private var navBarHeight: Int = 0
    private var margin: Int = 0

    private val touchTargetSize: Int

    init {
        // Computed once here and has no setter, unlike the other sizes.
        touchTargetSize = context().dp(48)
    }

    fun getScreenWidth(): Int {
        // A value set to 0 through setScreenWidth is replaced by the display width on the next
        // call.
        if (screenWidth == 0) {
            screenWidth = context().resources.displayMetrics.widthPixels
        }
        return screenWidth
    }

    fun setScreenWidth(width: Int) {
        this.screenWidth = width
    }

    fun getScreenHeight(): Int {
        if (screenHeight == 0) {
            screenHeight = context().resources.displayMetrics.heightPixels
        }
        return screenHeight
    }

    fun setScreenHeight(height: Int) {
        screenHeight = height
    }

    fun getStatusBarHeight(): Int {
        if (statusBarHeight == 0) {
            statusBarHeight = context().resources.getDimensionPixelOffset(R.dimen.cjh)
        }
        return statusBarHeight
    }

    fun setStatusBarHeight(height: Int) {
        statusBarHeight = height
    }

    fun getToolbarHeight(): Int {
        if (toolbarHeight == 0) {
            toolbarHeight = context().resources.getDimensionPixelOffset(R.dimen.ogz)
        }
        return toolbarHeight
    }

    fun setToolbarHeight(toolbarHeight: Int) {
        ScreenDimens.toolbarHeight = toolbarHeight
    }

    fun getNavBarHeight(): Int {
        if (navBarHeight == 0) {
            // Falls back to context().dp(1) when no height has been set.
            navBarHeight = context().dp(1)
        }
        return navBarHeight
    }

    fun setNavBarHeight(height: Int) {
        navBarHeight = height
    }

    fun getMargin(): Int {
        if (margin == 0) {
            margin = context().dp(24)
        }
        return margin
    }

    fun setMargin(value: Int) {
        margin = value
    }

    fun getTouchTargetSize(): Int = touchTargetSize
    /**
     * Looks up a system dimension by name, type and package, and returns 0 when the identifier
     * isn't found.
     */
    fun getSystemDimensionPixelSize(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 233),
            StringDecoder.decode(byteArrayOf(), 142)
        )
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Width of one column once the gaps between columns and both paddings are taken off.
     */
    fun computeItemWidth(
        totalWidth: Int,
        spanCount: Int,
        spacingPx: Int,
        horizontalPadding: Int,
        bleedPadding: Int
    ): Int {
        // Example: totalWidth 1080, spanCount 3, spacing 12, padding 32, bleed 0 gives 1080 − 24 −
        // 32 = 1024, and 1024 / 3 = 341.33 rounds to 341. spanCount must be positive.
        val available = totalWidth - (spanCount - 1) * spacingPx - horizontalPadding - bleedPadding
        return (available.toFloat() / spanCount).roundToInt()
    }
    fun computeGridItemWidth(
        spanCount: Int,
        spacingPx: Int,
        horizontalPadding: Int,
        bleedPadding: Int
    ): Int {
        // Same formula as computeItemWidth, using the cached screen width. Example: width 720,
        // span 2, spacing 16, padding 24, bleed 0 gives 720 − 24 − 16 = 680, so each column is
        // 340.
        val screen = getScreenWidth()
        val dividers =spacingPx * (spanCount - 1)
        val available = screen - horizontalPadding - bleedPadding-dividers
        return ((available ) / spanCount.toFloat()).roundToInt()
    }
}
