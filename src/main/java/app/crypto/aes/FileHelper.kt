/*
 * Reads and writes whole files as text, and reads asset files; both read paths buffer their input
 * through readStreamText. The write and file-read paths log the path first and reject an empty
 * one. Errors while opening, reading or writing are printed and turned into null or false, but in
 * writeTextToFile the file creation sits outside the try and can still throw IOException. Writing
 * encodes with Kotlin's default UTF-8, while reading decodes with the platform default charset.
 * Streams passed to readStreamText belong to the caller, and the other methods close the streams
 * they open.
 */
package app.crypto.aes

import android.util.Log as Logger
import app.strings.cipher.codec.core.StringCipher
import com.secure.text.codec.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 文件读写工具类
 */
object FileHelper {

    @JvmField
    val tagKey = StringCipher.decode(byteArrayOf(), 28)

    /**
     * 写入文件
     * @param path 文件路径
     * @param data 数据
     * @return bool
     */
    @Throws(IOException::class)
    fun writeTextToFile(path: String, data: String): Boolean {
        Logger.v(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 195) + path)
        // An empty path is logged and rejected before any File is built, so nothing on disk is
        // touched.
        if (path.isEmpty()) {
            Logger.e(StringCipher.decode(byteArrayOf(), 221), StringCipher.decode(byteArrayOf(), 202))
            return false
        }
        val file = File(path)
        // Missing parent directories and the file itself are created first, and the result of
        // mkdirs is ignored. A failure in createNewFile therefore propagates to the caller instead
        // of becoming false.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        var stream: FileOutputStream? = null
        try {
            // append=false truncates any existing content, so afterwards the file holds exactly
            // data.
            stream = FileOutputStream(file, false)
            stream.write(data.toByteArray())
            // True is returned once the write succeeds. The finally block still closes the stream,
            // and a close error there is only printed, so it does not change the result.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 读取assets文本
     * @param fileName 文件路径
     * @return 文本
     */
    fun readAssetText(fileName: String): String? {
        var inputStream: InputStream? = null
        try {
            val context = AppContextHolder.getContext()
            // Opens the name relative to the assets root; a missing asset throws, is caught, and
            // ends in null.
            inputStream = context.assets.open(fileName)
            return readStreamText(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 读取文本
     * @return 文本
     */
    fun readFileText(path: String): String? {
        Logger.v(StringDecoder.decode(byteArrayOf(), 57), StringCipher.decode(byteArrayOf(), 212) + path)
        if (path.isEmpty()) {
            Logger.e(StringDecoder.decode(byteArrayOf(), 52), StringCipher.decode(byteArrayOf(), 24))
            return null
        }
        val file = File(path)
        val context = AppContextHolder.getContext()
        // The method logs and returns null, without opening any stream, whenever this check on the
        // file reports false.
        if (!Analytics.existsAt(context, file)) {
            Logger.e(StringDecoder.decode(byteArrayOf(), 23), StringCipher.decode(byteArrayOf(), 98))
            return null
        }
        var inputStream: FileInputStream? = null
        try {
            // This method owns the stream and closes it in finally, because readStreamText never
            // closes its input.
            inputStream = FileInputStream(file)
            return readStreamText(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 读取InputStream
     * @param inputStream 在外部关闭
     * @return 文本
     */
    fun readStreamText(inputStream: InputStream): String? {
        // Copies the input into memory in 1024-byte chunks until read returns -1. An empty stream
        // yields "" rather than null, and an exception partway through discards the partial data
        // and returns null.
        val stream = ByteArrayOutputStream()
        var i: Int
        return try {
            val buf = ByteArray(1024)
            while (true) {
                i = inputStream.read(buf)
                if (i != -1) {
                    stream.write(buf, 0, i)
                } else {
                    break
                }
            }
            // Decodes the collected bytes with the platform default charset, not necessarily the
            // UTF-8 used by writeTextToFile.
            stream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so any error here is ignored
                // without logging.
                stream.close()
            } catch (e: Exception) {
            }
        }
    }
}
