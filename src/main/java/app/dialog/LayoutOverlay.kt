/*
 * Inflates a layout into the activity's decor view as a hidden overlay, shows or hides it on
 * demand, and hides it on click while clickToHide is true.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class LayoutOverlay(
    activity: Activity,
    @LayoutRes layoutRes: Int,
    listener: OnInflatedListener? = null
) {

    var view: View
    var clickToHide = true

    init {
        val decorView = activity.window.decorView as FrameLayout
        view = LayoutInflater.from(activity).inflate(layoutRes, decorView, false)
        view.visibility = View.GONE

        view.setOnClickListener { if (clickToHide) hide() }
        decorView.addView(view)
        listener?.onInflated(view)
    }

    interface OnInflatedListener {
        fun onInflated(view: View)
    }

    fun isVisible(): Boolean {
        return view.visibility == View.VISIBLE
    }

    open fun show() {
        view.visibility = View.VISIBLE
    }

    open fun hide() {
        // Uses INVISIBLE rather than the initial GONE, and isVisible reports false for both.
        view.visibility = View.INVISIBLE
    }
}
