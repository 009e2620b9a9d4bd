package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.nativead.view.NativeAdView
import app.ui.banner.state.GridCell

/** Draws a native ad over the whole page: its media fills the parent. */
class FullNativeRender : NativeAdView() {
    private var media: FrameLayout? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: GridCell): View {
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        media = root
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media
}
