/*
 * Provides a process-wide image loading entry point that forwards every ImageLoaderDelegate call
 * to the delegate held in its LazyHolder value. The single instance is created lazily through
 * getInstance, and the delegate comes from compute, which here builds a NullImageLoader. The
 * convenience methods loadInto, loadImageInto and showImageInto fill in default zero arguments and
 * route into the overridden delegate methods, so every path ends at value.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.text.codec.StringCipher
import app.timesync.core.LazyHolder

/**
 * Lazy proxy delegating to [ImageLoaderDelegate].
 */
public class ImageLoader : LazyHolder<ImageLoaderDelegate>(), ImageLoaderDelegate {

    /**
     * Called by LazyHolder to build the delegate. Nothing in this class supplies another
     * implementation, so the forwarded calls log and return false.
     */
    override fun compute(): ImageLoaderDelegate = NullImageLoader()

    /**
     * Each override passes its arguments through unchanged and in the same order, and returns
     * whatever the delegate reports.
     */
    override fun loadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean = value.loadImage(view, model, width, height, placeholderRes, errorRes)

    override fun loadImageWithSize(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int,
        cacheKey: Int
    ): Boolean = value.loadImageWithSize(view, model, width, height, placeholderRes, errorRes, cacheKey)

    override fun showImage(view: ImageView, model: Any, placeholderRes: Int, width: Int, errorRes: Int, requestKey: Int): Boolean =
        value.showImage(view, model, placeholderRes, width, errorRes, requestKey)

    override fun loadBitmap(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean =
        value.loadBitmap(context, model, width, height, callback)

    override fun loadBitmapNoCache(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean =
        value.loadBitmapNoCache(context, model, width, height, callback)

    override fun loadWithCallback(context: Context, model: Any, width: Int, height: Int, placeholder: Int, callback: Consumer2<StoredValue<Bitmap>>): Boolean =
        value.loadWithCallback(context, model, width, height, placeholder, callback)

    /**
     * Uses size for both width and height, so a size of 64 requests a 64 by 64 image. With the
     * defaults, every value is zero.
     */
    public fun loadInto(
        view: ImageView,
        model: Any,
        size: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean = loadImage(view, model, size, size, placeholderRes, errorRes)

    public fun loadImageInto(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean = loadImageWithSize(view, model, width, height, height, placeholderRes, errorRes)

    public fun showImageInto(
        view: ImageView,
        model: Any,
        width: Int = 0,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ): Boolean = showImage(view, model, width, width, placeholderRes, errorRes)

    public companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still construct only
        // one ImageLoader.
        private val instanceLazy = lazy { ImageLoader() }

        // JvmStatic lets Java callers write ImageLoader.getInstance() without going through
        // Companion.
        @JvmStatic
        public fun getInstance(): ImageLoader = instance()

        private fun instance(): ImageLoader = instanceLazy.value

        @JvmField
        public val TAG: String = StringCipher.decode(byteArrayOf(), 238)
    }
}
