/*
 * Occupies a strip as tall as the status bar, taking its height from
 * WindowStyler.getStatusBarHeight and its width from the default sizing rules.
 */
package com.dordetra.unyic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.binding.mapper3.crash2.AdRequest as WindowStyler

/**
 * 高度等于状态栏高度的占位 View。
 */
class CachedChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height spec is ignored, so a fixed layout height has no effect.
        val h = WindowStyler.getStatusBarHeight(getContext())
        setMeasuredDimension(w, h)
    }
}
