/*
 * Lets Glide read a ZIP entry as an InputStream. The loader wraps each StringPairKey in a fetcher
 * and uses the key itself, through ObjectKey, as the cache key. The fetcher opens the archive at
 * modelId, looks up the entry named by signature and hands that entry's stream to the callback. If
 * a step throws or finds no entry, the fetcher reports onLoadFailed and stops. The archive and the
 * stream stay open in fields until Glide calls cleanup, which closes them.
 */
package app.identity

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import android.content.res.Resources
import android.util.Log
import com.codec.strings.runtime.StringDecoder
import strings.builder.StringAppender
import strings.cipher.StringCipher
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * 通过只读 [ZipFile] 按 entry 名读取 ZIP 内文件的 loader；ZipFile 和打开的流在 fetcher 清理时关闭。
 */
class ZipEntryLoader : ModelLoader<StringPairKey, InputStream> {
    override fun buildLoadData(
            model: StringPairKey,
            width: Int,
            height: Int,
            options: Options
    ): ModelLoader.LoadData<InputStream> {
        // ObjectKey relies on StringPairKey's equals and hashCode, so the same path and entry name
        // map to the same cache key whatever width and height are requested.
        return ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))
    }

    /**
     * Accepts every key; whether the file or entry exists is only found out in loadData.
     */
    override fun handles(model: StringPairKey): Boolean = true

    class ZipEntryFetcher(
            private val model: StringPairKey
    ) : DataFetcher<InputStream> {

        /**
         * Set as soon as the archive opens, so cleanup can still close it when a later step fails.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in InputStream>
        ) {
            val zip = try {
                ZipFile(File(model.modelId)).also { zipFile = it }
            } catch (tr: Exception) {
                if (Log.isLoggable(StringDecoder.decode(byteArrayOf(), 192), Log.DEBUG)) {
                    Log.d(
                            StringDecoder.decode(byteArrayOf(), 87), StringCipher.decode(byteArrayOf(), 89), tr
                    )
                }
                callback.onLoadFailed(tr)
                return
            }

            val entry = try {
                zip.getEntry(model.signature)
            } catch (tr: Exception) {
                if (Log.isLoggable(StringCipher.decode(byteArrayOf(), 226), Log.DEBUG)) {
                    Log.d(
                            StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 126) +
                                    model.signature + StringDecoder.decode(byteArrayOf(), 18), tr
                    )
                }
                callback.onLoadFailed(tr)
                return
            }

            // getEntry returns null rather than throwing when the name is absent, so this case is
            // turned into a Resources.NotFoundException that carries the logged message.
            if (entry == null) {
                val builder = StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 212))
                        .append(model.signature)
                val message = StringAppender.appendDecoded(byteArrayOf(), 177, builder)
                if (Log.isLoggable(StringCipher.decode(byteArrayOf(), 36), Log.DEBUG)) {
                    Log.d(StringCipher.decode(byteArrayOf(), 156), message)
                }
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }

            val resultStream = try {
                zip.getInputStream(entry)
            } catch (tr: Exception) {
                if (Log.isLoggable(StringCipher.decode(byteArrayOf(), 254), Log.DEBUG)) {
                    Log.d(
                            StringDecoder.decode(byteArrayOf(), 131), StringCipher.decode(byteArrayOf(), 73) +
                                    model.signature + StringCipher.decode(byteArrayOf(), 134), tr
                    )
                }
                callback.onLoadFailed(tr)
                return
            }
            // Kept so cleanup can close it; the callback receives this same stream, so consumers
            // must be done with it before cleanup.
            stream = resultStream

            callback.onDataReady(resultStream)
        }

        /**
         * Closes the entry stream before the archive; each close swallows its own exception, so a
         * failure on the first does not skip the second, and fields still null after an early
         * failure are skipped.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (ignored: Exception) {
            }
            try {
                zipFile?.close()
            } catch (ignored: Exception) {
            }
        }

        /**
         * Nothing to interrupt, since loadData finishes its work within the one call.
         */
        override fun cancel() {}

        /**
         * Reported as local because the data comes from a file on the device.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun getDataClass(): Class<InputStream> = InputStream::class.java
    }

    class Factory : ModelLoaderFactory<StringPairKey, InputStream> {
        override fun build(loaderFactory: MultiModelLoaderFactory): ModelLoader<StringPairKey, InputStream> =
                ZipEntryLoader()

        override fun teardown() {}
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 26)
    }
}
