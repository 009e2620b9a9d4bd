package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue

/** Loads a model (a URL, a file, a resource) into an image view or a bitmap; [ImageLoader] hands each call on to one. */
interface ImageLoaderDelegate {
    fun loadImage(view: ImageView, model: Any, width: Int, height: Int, placeholderRes: Int, errorRes: Int): Boolean

    fun loadImageWithSize(view: ImageView, model: Any, width: Int, height: Int, placeholderRes: Int, errorRes: Int, cacheKey: Int): Boolean

    fun showImage(view: ImageView, model: Any, placeholderRes: Int, width: Int, errorRes: Int, requestKey: Int): Boolean

    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean

    fun loadBitmapNoCache(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean

    fun loadWithCallback(context: Context, model: Any, width: Int, height: Int, placeholder: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean
}
