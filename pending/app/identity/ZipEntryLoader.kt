package app.identity

import O0OoO0o.o00o00.oooOOOo0.o00o00_2
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.Oooo000.O0OoO0o_2
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.oOoOO0o
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.oooOOOo0
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.oooo0OO.Oooo000_2
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.oooo0OO.o00oooo0_2
import O0OoO0o.o00o00.oooOOOo0.oooo0OO.oooo0OO.oOO0O00O_2
import android.content.res.Resources
import android.util.Log
import com.codec.strings.runtime.StringDecoder
import common.log.Logger
import strings.builder.StringAppender
import strings.cipher.StringCipher
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * 通过只读 [ZipFile] 按 entry 名读取 ZIP 内文件的 loader；ZipFile 和打开的流在 fetcher 清理时关闭。
 */
class ZipEntryLoader : o00oooo0_2<StringPairKey, InputStream> {
    override fun ooOooO0O(
            model: StringPairKey,
            width: Int,
            height: Int,
            options: oOoOO0o
    ): o00oooo0_2.oooOOOo0<InputStream> {
        return o00oooo0_2.oooOOOo0(O0OoO0o.o00o00.oooOOOo0.o00O00.O0OoO0o_2(model), ZipEntryFetcher(model))
    }

    override fun oooOOOo0(model: StringPairKey): Boolean = true

    class ZipEntryFetcher(
            private val model: StringPairKey
    ) : O0OoO0o_2<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun O0OoO0o(
                priority: o00o00_2,
                callback: O0OoO0o_2.oooOOOo0<in InputStream>
        ) {
            val zip = try {
                ZipFile(File(model.modelId)).also { zipFile = it }
            } catch (tr: Exception) {
                if (Logger.isLoggable(StringDecoder.decode(byteArrayOf(), 192), Log.DEBUG)) {
                    Logger.debug(
                            StringDecoder.decode(byteArrayOf(), 87), StringCipher.decode(byteArrayOf(), 89), tr
                    )
                }
                callback.oOoooO0(tr)
                return
            }

            val entry = try {
                zip.getEntry(model.signature)
            } catch (tr: Exception) {
                if (Logger.isLoggable(StringCipher.decode(byteArrayOf(), 226), Log.DEBUG)) {
                    Logger.debug(
                            StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 126) +
                                    model.signature + StringDecoder.decode(byteArrayOf(), 18), tr
                    )
                }
                callback.oOoooO0(tr)
                return
            }

            if (entry == null) {
                val builder = StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 212))
                        .append(model.signature)
                val message = StringAppender.appendDecoded(byteArrayOf(), 177, builder)
                if (Logger.isLoggable(StringCipher.decode(byteArrayOf(), 36), Log.DEBUG)) {
                    Logger.debug(StringCipher.decode(byteArrayOf(), 156), message)
                }
                callback.oOoooO0(Resources.NotFoundException(message))
                return
            }

            val resultStream = try {
                zip.getInputStream(entry)
            } catch (tr: Exception) {
                if (Logger.isLoggable(StringCipher.decode(byteArrayOf(), 254), Log.DEBUG)) {
                    Logger.debug(
                            StringDecoder.decode(byteArrayOf(), 131), StringCipher.decode(byteArrayOf(), 73) +
                                    model.signature + StringCipher.decode(byteArrayOf(), 134), tr
                    )
                }
                callback.oOoooO0(tr)
                return
            }
            stream = resultStream

            callback.o0000O00(resultStream)
        }

        override fun ooOooO0O() {
            try {
                stream?.close()
            } catch (ignored: Exception) {
            }
            try {
                zipFile?.close()
            } catch (ignored: Exception) {
            }
        }

        override fun cancel() {}

        override fun getDataSource(): oooOOOo0 = oooOOOo0.ooOooO0O

        override fun oooOOOo0(): Class<InputStream> = InputStream::class.java
    }

    class Factory : Oooo000_2<StringPairKey, InputStream> {
        override fun oOoooO0(loaderFactory: oOO0O00O_2): o00oooo0_2<StringPairKey, InputStream> =
                ZipEntryLoader()

        override fun oooOOOo0() {}
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 26)
    }
}
