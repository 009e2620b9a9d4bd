package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.nativead.view.NativeAdView
import app.ui.banner.state.GridCell

/** The default render of a native ad whose media is of the fourth kind (no image/video kind named): media beside its texts. */
class DefaultNativeModelRender : NativeAdView() {
    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var action: TextView? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: GridCell): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        media = FrameLayout(context).also { root.addView(it) }
        title = TextView(context).also { root.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        action = Button(context).also { root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title

    override fun getActionButtonView(): TextView? = action
}
