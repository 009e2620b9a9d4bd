package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.image.loader.ImageLoader

/** The media view of a native ad that brings none of its own: its image, loaded from its address. */
object MediaViewSupport {
    fun createView(context: Context, url: String, mediaType: Int, owner: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url.isNotEmpty()) ImageLoader.getInstance().showImageInto(view, url)
        return view
    }
}
