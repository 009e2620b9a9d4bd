package app.control.analytics.impl.core.window

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the floating display engine's window (the engine is in no file; PageLoader names its windows
 * app.analytics.impl.floating.FloatingWindow): a plain frame on the page that shows one view at a time; its tag names
 * the task attached to it.
 */
open class FloatingWindow(val context: Context, val lifecycleOwner: LifecycleOwner? = context as? LifecycleOwner) :
    app.analytics.impl.floating.FloatingWindow {
    var tag: String = ""

    val container: FrameLayout = FrameLayout(context)

    fun accepts(tag: String): Boolean = this.tag == tag

    fun show(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun dismiss() {
        container.removeAllViews()
    }
}
