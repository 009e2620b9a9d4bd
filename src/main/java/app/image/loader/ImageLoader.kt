package app.image.loader

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the picture at a URL in an image view, through Glide. */
class ImageLoader private constructor() {

    fun showImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }

    companion object {
        private val INSTANCE = ImageLoader()

        @JvmStatic
        fun instance(): ImageLoader = INSTANCE
    }
}
