/*
 * Adapts Glide to the ImageLoaderDelegate contract along two request paths: loadIntoView builds a
 * Drawable request that ends in an ImageView, and loadBitmapInternal builds a Bitmap request whose
 * outcome reaches a Consumer2 as a StoredValue. Each public method passes a lambda that sets size
 * and scaling on the builder before the request starts. The view-bound methods also run
 * applyOptions for placeholder and error images. Every public method returns true once the request
 * is handed to Glide, whatever the load later does.
 */
package app.image.glide

import app.image.loader.ImageLoaderDelegate
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dlsj.hojjdt.R
import com.protect.strings.util.StringDecoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageLoaderImpl : ImageLoaderDelegate {

    /**
     * 宽高均大于 0 时才限定尺寸；资源为 0 时使用默认图 R.mipmap.bon
     */
    private fun applyOptions(
        request: RequestBuilder<*>,
        width: Int, height: Int,
        placeholder: Int, error: Int
    ) {
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        if (placeholder != 0) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(R.mipmap.bon)
        }
        if (error != 0) {
            request.error(error)
        } else {
            request.error(R.mipmap.bon)
        }
    }

    /**
     * The lambda gets the same builder as both arguments and runs before dontAnimate and into, so
     * all options it sets are in place when the load starts against the view.
     */
    private fun loadIntoView(
        view: ImageView,
        model: Any,
        function: (request: RequestBuilder<Drawable>, builder: RequestBuilder<Drawable>) -> Unit
    ) {
        val builder = Glide.with(view.context).load(model)
        function(builder, builder)
        builder.dontAnimate()
        builder.into(view)
    }

    /**
     * 创建 Bitmap 请求，结果通过 callback 回传
     */
    private fun loadBitmapInternal(
        context: Context,
        model: Any,
        callback: Consumer2<StoredValue<Bitmap>>,
        function: (request: RequestBuilder<Bitmap>, builder: RequestBuilder<Bitmap>) -> Unit
    ) {
        val builder = Glide.with(context)
            .asBitmap()
            .load(model)
        function(builder, builder)
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Success wraps the loaded bitmap in a StoredValue for the caller.
                callback.accept(StoredValue.withValue(resource))
            }

            // A cleared request sends nothing to the callback; only onResourceReady and
            // onLoadFailed call it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Failure hands the callback a default StoredValue carrying a decoded message
                // instead of a bitmap.
                callback.accept(StoredValue.createDefault(message = StringDecoder.decode(
                    byteArrayOf(), 52)))
            }
        })
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        // Fits the bitmap into the requested box with fitCenter; when width or height is not
        // positive, no override is set and the target's own size applies.
        loadBitmapInternal(context, model, callback) { request, builder ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.fitCenter()
        }
        return true
    }

    override fun loadBitmapNoCache(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        // Same flow as loadBitmap, but scales with centerInside, which shrinks a larger source and
        // leaves a smaller one at its size.
        loadBitmapInternal(context, model, callback) { request, builder ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.centerInside()
        }
        return true
    }

    override fun loadImage(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        // Placeholder, error and size rules come from applyOptions; centerInside then keeps the
        // whole image inside the bounds.
        loadIntoView(view, model) { request, builder ->
            applyOptions(request, width, height, placeholder, error)
            request.centerInside()
        }
        return true
    }

    override fun loadImageWithSize(
        view: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        // Crops to fill the bounds, then rounds the corners by radius pixels.
        loadIntoView(view, model) { request, builder ->
            applyOptions(request, width, height, placeholder, error)
            request.centerCrop()
            request.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun showImage(
        view: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        // Like loadImage, but scales with fitCenter.
        loadIntoView(view, model) { request, builder ->
            applyOptions(request, width, height, placeholder, error)
            request.fitCenter()
        }
        return true
    }

    override fun loadWithCallback(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        // Bitmap counterpart of loadImageWithSize, with the same crop and RoundedCorners radius,
        // delivered through the callback instead of a view.
        loadBitmapInternal(context, model, callback) { request, builder ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.centerCrop()
            request.transform(RoundedCorners(radius))
        }
        return true
    }
}
