/*
 * Sizes a view to the status bar height. onApplyWindowInsets records the system window insets and
 * requests layout, then onMeasure reports the offered width with the recorded top inset as height.
 * The insets are captured only until a positive top inset arrives, so the height stays fixed after
 * that. A small id-keyed cache lets callers repeat findViewById lookups on this view.
 */
package com.welvoro.insetview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

import com.shared.text.codec.StringDecoder
import support.strings.codec.core.impl.Decoder
import support.logging.util.core.output.impl.Logger2

class StatusBarInsetView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr:Int = 0
): View(context, attributeSet, defStyleAttr) {
    @JvmField
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Splits a measure spec into its mode and size and lets the lambda pick the resulting
     * dimension.
     */
    private inline fun mode(measureSpec:Int, processor:(mode:Int, size:Int)->Int):Int {
        return processor(MeasureSpec.getMode(measureSpec), MeasureSpec.getSize(measureSpec))
    }

    private val systemInsets = Rect()
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Runs only while no positive top has been recorded; after that, later insets are ignored.
        if (systemInsets.top <= 0) {
            systemInsets.left = insets.systemWindowInsetLeft
            systemInsets.top = insets.systemWindowInsetTop
            systemInsets.right = insets.systemWindowInsetRight
            systemInsets.bottom = insets.systemWindowInsetBottom

            Logger2.log(StringDecoder.decode(byteArrayOf(), 26) + systemInsets + StringDecoder.decode(byteArrayOf(), 223) + hashCode() + StringDecoder.decode(byteArrayOf(), 219) + insets.isConsumed)
            // E.g. a top of 63 against a measured height of 0 triggers a new layout pass, after
            // which onMeasure returns 63.
            if (systemInsets.top != measuredHeight) {
                requestLayout()
            }
        }
        // The insets are returned without being consumed, so dispatch does not stop at this view.
        return insets
    }

    // Full available width; the height always equals the top system window inset.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The offered size is used whatever the mode, including UNSPECIFIED.
        val widthMode = mode(widthMeasureSpec) { _, size ->
            size
        }

        val heightMode = mode(widthMeasureSpec) { _, _ ->
            systemInsets.top
        }
        setMeasuredDimension(widthMode, heightMode)
    }
    companion object {
        @JvmField
        val TAG: String = Decoder.decode(byteArrayOf(), 149)
    }

    /**
     * Only non-null results are cached, so a missing id is searched again on each call; because
     * this is a plain View, findViewById can match only the view itself.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { 
            viewCache[id] = it 
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

}
