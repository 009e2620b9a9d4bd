/*
 * Converts between Android dimension units using the system-wide display metrics, and measures a
 * view's natural size without a layout pass. The width and height getters each run a full measure
 * through measureView and pick one slot of its two-element result, so asking for both measures the
 * view twice. Every conversion reads Resources.getSystem() on each call, so it uses the device's
 * metrics rather than a particular context's configuration. The integer variants round half up for
 * non-negative inputs.
 */
package app.crypto.aes

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 *
 * DisplayUtils
 */
object DisplayUtils {

    fun getViewHeight(view: View): Int {
        return measureView(view)[1]
    }

    /**
     * 获取view宽度
     */
    fun getViewWidth(view: View): Int {
        return measureView(view)[0]
    }

    /**
     * 测量 View 的尺寸
     *
     * @return width = intArr[0]; height = intArr[1]
     */
    fun measureView(view: View): IntArray {
        val result = IntArray(2)
        // 获得布局参数
        var params = view.layoutParams
        // A view with no layout params yet, such as one not added to a parent, is measured as
        // full-width and wrap-content so the measure calls below still get a size to work from.
        if (params == null) {
            params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // 宽度的期望值
        val desiredWidth = ViewGroup.getChildMeasureSpec(0, 0, params.width)
        // 高度的期望值
        val desiredHeight: Int
        // With a parent spec of 0 and no padding, getChildMeasureSpec gives EXACTLY for a fixed
        // width, but UNSPECIFIED with size 0 for MATCH_PARENT or WRAP_CONTENT.
        val h = params.height
        // Only a positive fixed height is measured exactly. Zero, MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) all fall to UNSPECIFIED, so the view reports the height of its
        // content.
        if (h > 0) {
            desiredHeight = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        } else {
            desiredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // 测量,宽和高被set到测量结果中
        view.measure(desiredWidth, desiredHeight)

        result[0] = view.measuredWidth
        result[1] = view.measuredHeight
        return result
    }

    /**
     * sp转换成px
     */
    fun spToPx(sp: Float): Int {
        // 获取手机字体缩放密度
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 14sp at scaledDensity
        // 2.75 gives 38.5 + 0.5 = 39.
        return (sp * scale + 0.5f).toInt()
    }

    /**
     * px转换成sp
     */
    fun pxToSp(px: Float): Int {
        // 获取手机字体缩放密度
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        // Inverse of spToPx with the same rounding, e.g. 39px at 2.75 gives about 14.18 + 0.5,
        // which truncates to 14.
        return (px / scale + 0.5f).toInt()
    }


    /**
     * 按单位把数值转换为像素，未知单位返回 0
     */
    fun convertDimension(value: Float, unit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // The result stays an unrounded float. Points are 1/72 inch and millimetres 1/25.4 inch,
        // both scaled by the horizontal xdpi, so 10mm at xdpi 254 gives 100px. An unrecognised
        // unit yields 0 instead of throwing.
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0.0f
        }
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Uses density, not scaledDensity, so the user's font scale has no effect: 16dp at density
        // 2.625 gives 42 + 0.5, which truncates to 42.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Divides by the same density with half-up rounding, so 42px at 2.625 returns 16.
        return (pxValue / scale + 0.5f).toInt()
    }

}
