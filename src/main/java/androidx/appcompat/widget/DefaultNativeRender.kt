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

/** The native ad render used when the request names none: title, media, description and action button in a column. */
open class DefaultNativeRender : NativeAdView() {
    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var action: TextView? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: GridCell): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        title = TextView(context).also { root.addView(it) }
        media = FrameLayout(context).also { root.addView(it) }
        desc = TextView(context).also { root.addView(it) }
        action = Button(context).also { root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media

    override fun getTitleView(): TextView? = title

    override fun getDescView(): TextView? = desc

    override fun getActionButtonView(): TextView? = action
}
