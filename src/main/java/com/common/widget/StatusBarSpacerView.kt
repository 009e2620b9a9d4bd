/*
 * Sizes a view to the top system window inset: onApplyWindowInsets copies the window insets into
 * systemInsets and requests a layout pass when needed, and onMeasure then uses the stored top
 * value as the height and the width spec's size as the width. After a positive top has been
 * recorded, the stored insets no longer change.
 */
package com.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.text.codec.runtime.StringDecoder

/**
 * Spacer whose height is the top system window inset (the status bar).
 */
class StatusBarSpacerView : View {

    /**
     * Holds the accepted insets; only top affects measurement.
     */
    @JvmField
    val systemInsets: Rect = Rect()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(

            ), 164)
        }
    }


    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top is stored, later insets pass through without being recorded.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        // Example: top 63 with measured height 0 triggers a new layout pass, after which onMeasure
        // reports 63.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var widthMeasureSpec = widthMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width is the spec's size whatever its mode, and the parent's height spec is ignored.
        widthMeasureSpec = widthSize
        heightMeasureSpec = systemInsets.top
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

}
