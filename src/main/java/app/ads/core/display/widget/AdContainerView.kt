package app.ads.core.display.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The frame that BaseAdRenderer shows a rendered ad in, at the ad's media size (0: the frame's width, the view's height). */
class AdContainerView(context: Context) : FrameLayout(context) {
    fun attachView(view: View, width: Int, height: Int, mediaType: Int) {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(if (width > 0) width else LayoutParams.MATCH_PARENT, if (height > 0) height else LayoutParams.WRAP_CONTENT))
    }
}
