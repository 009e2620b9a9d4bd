package androidx.appcompat.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.nativead.view.NativeAdView
import app.ui.banner.state.GridCell

/** The default render of a draw (full-screen stream) ad: its media fills the frame, its title lies over the bottom. */
class DefaultNativeDrawRender : NativeAdView() {
    private var media: FrameLayout? = null
    private var title: TextView? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: GridCell): View {
        val root = FrameLayout(context)
        media = FrameLayout(context).also { root.addView(it, FrameLayout.LayoutParams(-1, -1)) }
        title = TextView(context).also { root.addView(it, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title
}
