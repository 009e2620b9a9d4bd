/*
 * Implements ImageLoaderDelegate with methods that do no loading at all. Each one writes a log
 * entry through PrettyLogger, using ConfigStore.instance and two decoded strings, then returns
 * false. Views are never touched, placeholder and error resources are ignored, and callbacks are
 * never invoked, so false is the only outcome a caller sees. ImageLoader creates this class from
 * its compute method.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.log.pretty.PrettyLogger
import app.logging.config.ConfigStore
import app.text.codec.StringCipher
import com.strings.codec.util.StringDecoder

/**
 * No-op implementation of [ImageLoaderDelegate]. Every call is logged and
 * reports failure.
 */
internal class NullImageLoader : ImageLoaderDelegate {

    override fun loadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        // The arguments are not inspected, so any model, size or resource id, including zero,
        // gives the same log entry and result.
        PrettyLogger.log(ConfigStore.instance, StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 220))
        return false
    }

    override fun loadImageWithSize(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int,
        cacheKey: Int
    ): Boolean {
        PrettyLogger.log(ConfigStore.instance, StringDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 208))
        return false
    }

    override fun showImage(
        view: ImageView,
        model: Any,
        placeholderRes: Int,
        width: Int,
        errorRes: Int,
        requestKey: Int
    ): Boolean {
        PrettyLogger.log(ConfigStore.instance, StringCipher.decode(byteArrayOf(), 130), StringCipher.decode(byteArrayOf(), 180))
        return false
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        // The callback is dropped without being called. A caller that waits on it for a
        // StoredValue must rely on the false return instead.
        PrettyLogger.log(ConfigStore.instance, StringDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 215))
        return false
    }

    override fun loadBitmapNoCache(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        // Behaves like loadBitmap here. The no-cache variant differs only in which log strings are
        // written.
        PrettyLogger.log(ConfigStore.instance, StringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 84))
        return false
    }

    override fun loadWithCallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        callback: Consumer2<StoredValue<Bitmap>>
    ): Boolean {
        PrettyLogger.log(ConfigStore.instance, StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 109))
        return false
    }

    companion object {
        /**
         * JvmField exposes logTag to Java code as a plain static field. Its value is decoded once,
         * when the companion is initialized.
         */
        @JvmField
        val logTag: String = StringCipher.decode(byteArrayOf(), 211)
    }
}
