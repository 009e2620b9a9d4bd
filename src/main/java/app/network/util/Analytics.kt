/*
 * Static helpers for Android file work: building paths under external storage, checking whether a
 * path or content URI can be reached, measuring and formatting sizes, deleting files or directory
 * contents, copying a file and hex-encoding a file digest. The path builders are chained:
 * getFilePathInRoot and getDirPathInRoot call getAppCacheDir, which calls getExternalStoragePath.
 * Each of them returns an empty string when the level below it is empty. String-path overloads go
 * through toFile, which turns null or empty into null, and the File-based methods then answer
 * false or 0. All deletion ends in deleteFiltered or deleteRecursive, which stop at the first
 * delete that fails.
 */
package app.network.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.strings.codec.runtime.StringDecoder
import app.network.log.Logger2
import app.core.decode.StringCodec.Decoder
import app.core.text.builder.StringBuilderHelper
import codec.hex.HexTable
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Analytics {
    @JvmField
    val constantText = StringDecoder.decode(byteArrayOf(), 240)
    /**
     * Accepts only regular files, so deleteFiltered with this filter removes top-level files and
     * leaves every subdirectory and its contents in place.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }

    /**
     * Accepts every entry, so deleteFiltered removes the top-level files and also removes each
     * subdirectory recursively.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }

    /**
     * Returns the external storage root only when the current storage state equals the decoded
     * state string; otherwise it returns the empty string, which every path builder here treats as
     * unavailable.
     */
    fun getExternalStoragePath(): String {
        var sdcardPath = ""
        val stateMatches = Decoder.decode(byteArrayOf(), 133) == Environment.getExternalStorageState()
        if (stateMatches) {
            sdcardPath = Environment.getExternalStorageDirectory().absolutePath
        }

        return sdcardPath
    }

    /**
     * Appends a separator and fileName to the app cache directory; if that directory is empty the
     * result is empty, never null.
     */
    fun getFilePathInRoot(fileName: String): String {
        val appCacheDir = getAppCacheDir()
        if (!appCacheDir.isEmpty()) {
            val buffer = StringBuilderHelper.newBuilder(appCacheDir)

            buffer.append(File.separatorChar)
            buffer.append(fileName)

            return buffer.toString()
        }

        return ""
    }

    /**
     * 检查分区的数据是否可用，存在文件或者能够通过 ContentResolver 打开
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        // A File's absolute path is never empty, so a missing file always goes on to the URI check
        // in isFileOrUriExists.
        return if (file.exists()) {
            true
        } else isFileOrUriExists(context, file.absolutePath)

    }

    /**
     * A null or empty path gives false before any lookup; an existing file wins; only after that
     * is the path tried as a content URI.
     */
    fun isFileOrUriExists(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        return if (file.exists()) {
            true
        } else canOpenUri(context, path)
    }

    /**
     * Only on Android Q (API 29) and newer is the path parsed as a URI and opened through the
     * ContentResolver; older versions always get false.
     */
    private fun canOpenUri(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = Uri.parse(path)
            val contentResolver = context.contentResolver
            val fd: AssetFileDescriptor?
            try {
                // The decoded string is passed as the open mode; a target that cannot be found
                // throws FileNotFoundException, which is mapped to false.
                fd = contentResolver.openAssetFileDescriptor(uri, Decoder.decode(byteArrayOf(), 192))
            } catch (e: FileNotFoundException) {
                return false
            }

            if (fd == null) {
                return false
            }
            // The descriptor is closed at once because only the fact that it opened matters; a
            // failure on close is ignored and still counts as available.
            try {
                fd.close()
            } catch (e: IOException) {
            }

            return true
        }
        return false
    }

    /**
     * Null counts as 0; a directory is summed recursively; anything else is measured as one file,
     * so a missing path also yields 0.
     */
    fun getSize(file: File?): Long {
        if (file == null) {
            return 0
        }

        return if (file.isDirectory) {
            getDirectorySize(file)
        } else getFileSize(file)
    }

    /**
     * Picks a label by magnitude: below 1000 bytes, below 1,024,000, below 1,048,576,000, below
     * 1024^3*1000, else the last label. The toLong in the fourth bound keeps the product out of
     * Int overflow. For example, 1,500,000 bytes is at least 1,024,000 and below 1,048,576,000, so
     * it gets the third label.
     */
    fun getSizeUnit(size: Long): String {
        return if (size < 1000) Decoder.decode(byteArrayOf(), 216)
        else if (size < 1024 * 1000) StringDecoder.decode(byteArrayOf(), 202)
        else if (size < 1024 * 1024 * 1000) Decoder.decode(byteArrayOf(), 196)
        else if (size < 1024 * 1024.toLong() * 1024 * 1000) Decoder.decode(byteArrayOf(), 247)
        else Decoder.decode(byteArrayOf(), 220)

    }

    /**
     * Each unit band is split at 10 and 100 of that unit so a different decoded pattern can apply;
     * the top band of each unit passes a truncated Int, the others pass a Float. For example,
     * 5,000 bytes is below 10,240, so 4.88 (5000/1024f) goes to the second pattern, and 200,000
     * bytes is below 1,024,000, so it goes as 195. Sizes from 1000 to 1023 already show as
     * fractional KiB, such as 0.98.
     */
    fun formatSize(size: Long): String {
        return if (size < 1000) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 170), size)
        else if (size < 10 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 51), size / 1024f)
        else if (size < 100 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 251), size / 1024f)
        else if (size < 1000 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 243), (size / 1024f).toInt())
        else if (size < 10 * 1024 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 214), size / 1024f / 1024)
        else if (size < 100 * 1024 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 14), size / 1024f / 1024)
        else if (size < 1000 * 1024 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 18), (size / 1024f / 1024).toInt())
        else if (size < 10 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 12), size / 1024f / 1024 / 1024)
        else if (size < 100 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 48), size / 1024f / 1024 / 1024)
        else if (size < 1000 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 206), (size / 1024f / 1024 / 1024).toInt())
        else String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 66), size / 1024f / 1024 / 1024 / 1024)
    }

    /**
     * Uses the same bands and arithmetic as formatSize with a separate set of decoded patterns;
     * Locale.getDefault controls the decimal separator in both.
     */
    fun formatSizeLocalized(size: Long): String {
        return if (size < 1000) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 102), size)
        else if (size < 10 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 157), size / 1024f)
        else if (size < 100 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 44), size / 1024f)
        else if (size < 1000 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 179), (size / 1024f).toInt())
        else if (size < 10 * 1024 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 225), size / 1024f / 1024)
        else if (size < 100 * 1024 * 1024) String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 82), size / 1024f / 1024)
        else if (size < 1000 * 1024 * 1024) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 205), (size / 1024f / 1024).toInt())
        else if (size < 10 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 39), size / 1024f / 1024 / 1024)
        else if (size < 100 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 56), size / 1024f / 1024 / 1024)
        else if (size < 1000 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 164), (size / 1024f / 1024 / 1024).toInt())
        else String.format(Locale.getDefault(), Decoder.decode(byteArrayOf(), 39), size / 1024f / 1024 / 1024 / 1024)
    }

    /**
     * 扫描文件夹的大小（包括子目录）
     * @param dirFile 文件夹路径
     */
    private fun getDirectorySize(dirFile: File): Long {
        // A path that is not an existing directory, a listing that returns null or an empty
        // directory all give 0.
        if (!isExistingDirectory(dirFile)) {
            return 0
        }

        val sublist = dirFile.listFiles()
        if (sublist == null || sublist.isEmpty()) {
            return 0
        }

        var size: Long = 0

        // Walks subdirectories depth first and adds the length of every other entry.
        for (file in sublist) {
            size += if (file.isDirectory) {
                getDirectorySize(file)
            } else {
                file.length()
            }
        }

        return size
    }

    /**
     * True only for a non-empty path naming an existing regular file.
     */
    fun isFilePath(path: String?): Boolean {
        return isExistingFile(toFile(path))
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * True only for a non-empty path naming an existing directory.
     */
    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * A missing file or a directory yields 0 instead of the value length() would return.
     */
    private fun getFileSize(file: File?): Long {
        return if (file == null) {
            0
        } else if (isExistingFile(file)) {
            file.length()
        } else 0

    }

    /**
     * A null or empty path reaches getSize as null and so yields 0.
     */
    fun getPathSize(path: String?): Long {
        return getSize(toFile(path))
    }

    /**
     * Both null and "" become null, so every path overload can reject them through the File-based
     * method's null check.
     */
    fun toFile(path: String?): File? {
        return if (path != null && !path.isEmpty()) {
            File(path)
        } else null

    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * A directory is emptied recursively and then removed itself; anything else goes to
     * deleteFile, which treats an absent file as success.
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }

        return if (file.isDirectory) {
            deleteRecursive(file)
        } else deleteFile(file)
    }

    /**
     * 清空目录，清除所有子目录和文件
     * @param directory 要清空的目录
     * @return 是否清空成功
     */
    fun deleteChildrenPath(directory: String?): Boolean {
        // The directory itself stays in place; a null or empty path returns false.
        return deleteAllChildren(toFile(directory))
    }

    /**
     * 删除目录内所有文件，路径为空字符串时返回 false
     * @param direcPath 目录路径
     * @return 删除结果
     */
    fun deleteFilesOnlyPath(direcPath: String?): Boolean {
        // Subdirectories and their contents survive, because FileOnlyFilter rejects them.
        return deleteFilesOnly(toFile(direcPath))
    }

    /**
     * A null filter returns false without touching the directory.
     */
    fun deleteFilteredPath(directory: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(directory), filter)
    }

    /**
     * 清空目录，清除所有子目录和文件
     * @param directory 要清空的目录
     * @return 是否清空成功
     */
    fun deleteAllChildren(directory: File?): Boolean {
        return deleteFiltered(directory, AcceptAllFilter())
    }

    /**
     * 删除目录内所有文件
     * @param directory 要清空的目录
     * @return 是否清空成功
     */
    fun deleteFilesOnly(directory: File?): Boolean {
        return deleteFiltered(directory, FileOnlyFilter())
    }

    /**
     * 目录剪除
     * @param directory 要清空的目录
     * @param filter 提供联系文件的方式，要删除返回 true，否则 false
     * @return 是否清空成功
     */
    fun deleteFiltered(directory: File?, filter: FileFilter?): Boolean {
        // Null arguments give false; a directory that does not exist counts as already cleared and
        // gives true; an existing non-directory gives false.
        if (directory == null || filter == null) {
            return false
        }

        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }

        // A null listing is handled like an empty directory and returns true.
        val subFiles = directory.listFiles()
        if (subFiles != null && !subFiles.isEmpty()) {
            // The first entry that fails to delete ends the loop with false. Entries already
            // removed stay removed and later ones are left untouched. Accepted entries that are
            // neither files nor directories are skipped.
            for (subFile in subFiles) {
                if (filter.accept(subFile)) {
                    if (subFile.isFile) {
                        if (!subFile.delete()) {
                            return false
                        }
                    } else if (subFile.isDirectory) {
                        if (!deleteRecursive(subFile)) {
                            return false
                        }
                    }

                }
            }
        }

        return true
    }

    /**
     * Clears the contents before deleting the directory itself, because File.delete fails on a
     * non-empty directory.
     */
    private fun deleteRecursive(file: File?): Boolean {
        if (file == null) {
            return false
        }

        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }

        val subFiles = file.listFiles()
        if (subFiles != null && !subFiles.isEmpty()) {
            for (subFile in subFiles) {
                if (subFile.isFile) {
                    if (!subFile.delete()) {
                        return false
                    }
                } else if (subFile.isDirectory) {
                    if (!deleteRecursive(subFile)) {
                        return false
                    }
                }
            }
        }

        return file.delete()
    }

    /**
     * An absent file counts as deleted; an existing directory returns false because isFile fails.
     */
    private fun deleteFile(file: File?): Boolean {
        return file != null && (!file.exists() ||
                file.isFile && file.delete())
    }

    /**
     * Returns false without opening anything if the source is missing, is not a regular file or
     * cannot be read. FileOutputStream creates or truncates the destination, and any exception
     * during the copy is logged and mapped to false.
     */
    fun copyFile(srcFilePath: String, destFilePath: String): Boolean {
        try {
            val srcFile = File(srcFilePath)
            if (!srcFile.exists() || !srcFile.isFile || !srcFile.canRead()) {
                return false
            }
            val inStream = FileInputStream(srcFilePath)
            val fs = FileOutputStream(destFilePath)
            val buffer = ByteArray(1024)
            while (true) {
                val length = inStream.read(buffer)
                // read returns -1 only at end of stream; any other count, including 0, is written
                // as-is.
                if (-1 == length) {
                    break
                }
                fs.write(buffer, 0, length)
            }

            inStream.close()

            fs.flush()
            fs.close()
            return true
        } catch (e: Exception) {
            Logger2.logError(Decoder.decode(byteArrayOf(), 69), Decoder.decode(byteArrayOf(), 219) + e.message)
            return false
        }

    }

    /**
     * 缓存子目录路径
     * @param content 子目录名
     */
    fun getCacheSubDir(content: String): String {
        // Joins two decoded segments and content, each followed by a separator, then the helper
        // appends a decoded tail; unlike getDirPathInRoot it does not depend on the external
        // storage state.
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 31)).append(File.separatorChar)
        sb.append(Decoder.decode(byteArrayOf(), 207)).append(File.separatorChar)
        sb.append(content).append(File.separatorChar)
        return StringBuilderHelper.appendBytesToString(byteArrayOf(), 146, sb)
    }

    /**
     * Empty when external storage is unavailable; otherwise it is the storage root plus a decoded
     * directory segment between separators and a decoded tail.
     */
    fun getAppCacheDir(): String {
        val externalPath = getExternalStoragePath()
        var files = ""
        if (!externalPath.isEmpty()) {
            val sb = StringBuilderHelper.newBuilder(externalPath)
            sb.append(File.separatorChar).append(StringDecoder.decode(byteArrayOf(), 104)).append(File.separatorChar)
            files = StringBuilderHelper.appendBytesOnly(byteArrayOf(), 103, sb)
        }
        return files
    }

    /**
     * Wraps subDir in separators under the app cache directory; the result is empty when that
     * directory is empty.
     */
    fun getDirPathInRoot(subDir: String): String {
        val appCacheDir = getAppCacheDir()
        if (!appCacheDir.isEmpty()) {
            val sb = StringBuilderHelper.newBuilder(appCacheDir)
            sb.append(File.separatorChar).append(subDir).append(File.separatorChar)
            return StringBuilderHelper.appendBytesOnly(byteArrayOf(), 14, sb)
        }
        return ""
    }

    /**
     * Streams the file in 10 KiB blocks into a MessageDigest for the decoded algorithm name, then
     * hex-encodes the result. A missing file, an unknown algorithm or a read error is printed and
     * returns an empty string, because hex is appended only after the digest finishes.
     */
    fun getFileDigest(path: String?): String {
        val strBuf = StringBuilder()
        try {
            val fis = FileInputStream(File(path))
            val messageDigest = MessageDigest.getInstance(Decoder.decode(byteArrayOf(98, 81, 107, 43, 10), 128))
            val buffer = ByteArray(1024 * 10)
            var len = fis.read(buffer)
            while (len != -1) {
                //该对象通过使用 update（）方法处理数据
                messageDigest.update(buffer, 0, len)
                len = fis.read(buffer)
            }
            fis.close()
            //对于给定数量的更新数据，digest 方法只能被调用一次。在调用 digest 之后，MessageDigest 对象被重新设置成其初始状态。
            val digest = messageDigest.digest()
            for (b in digest) {
                val hexTable = HexTable.DIGITS
                // Masking with 0xff maps the signed byte to 0..255, and a one-digit result gets a
                // leading zero, so every byte takes two characters: byte -16 becomes "f0" and byte
                // 5 becomes "05".
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                strBuf.append(hex)
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return strBuf.toString()
    }
}
