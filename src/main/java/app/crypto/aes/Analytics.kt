/*
 * File-system helpers for checking existence, measuring size and deleting files and directories,
 * taking either a path or a File. Path overloads go through toFile, which maps null or empty to
 * null, so they land in each method's null branch. Deletion works depth-first: deleteFiltered
 * filters a directory's direct children, and deleteDirectory empties a directory before removing
 * it. Both stop at the first failure. existsAt falls back to a content-resolver probe when no file
 * exists at the path.
 */
package app.crypto.aes

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.strings.codec.runtime.core.TextDecoder
import com.codec.strings.runtime.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object Analytics {
    /**
     * Used by deleteFiles; accepting only regular files leaves subdirectories in place.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    /**
     * Used by deleteAll; accepting every child means subdirectories are removed recursively too.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    fun getExternalStoragePath(): String {
        // The root path is returned only when the storage state equals the decoded value;
        // otherwise the result is an empty string.
        return if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 159))
            Environment.getExternalStorageDirectory().absolutePath
        else
            ""
    }

    fun getAppCacheDir(context: Context): File {
        // Falls back to the internal cacheDir when the external cache directory is null, for
        // example when external storage is unavailable.
        var dir = context.externalCacheDir
        if (dir == null) {
            dir = context.cacheDir
        }
        return dir
    }

    fun getCacheFolder(context: Context): File {
        // The File is only constructed here and is not created on disk.
        return File(getAppCacheDir(context), StringDecoder.decode(byteArrayOf(), 167))
    }

    /**
     * A null or empty path gives false without a resolver check. An existing file gives true.
     * Otherwise the path string is tried as a content URI.
     */
    fun existsAt(context: Context, path: String): Boolean {
        val file = toFile(path)
        if (file != null) {
            if (file.exists()) return true
        } else {
            return false
        }
        return canOpenUri(context, path)
    }

    fun existsAt(context: Context, file: File): Boolean {
        // For a missing File this retries by absolute path, which reaches the canOpenUri fallback.
        return if (file.exists()) true else existsAt(context, file.absolutePath)
    }

    fun isFile(path: String?): Boolean {
        return isFile(toFile(path))
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isDirectory(path: String?): Boolean {
        return isDirectory(toFile(path))
    }

    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    private fun fileSize(file: File?): Long {
        return if (file != null && isFile(file)) file.length() else 0L
    }

    private fun directorySize(file: File): Long {
        if (!isDirectory(file)) {
            return 0L
        }
        var size = 0L
        // A null listing, as returned for an unreadable directory, adds nothing to the total.
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (sub in files) {
                size += if (sub.isDirectory) {
                    directorySize(sub)
                } else {
                    sub.length()
                }
            }
        }
        return size
    }

    /**
     * A null file gives 0. A directory is summed recursively. Anything else counts only if it is
     * an existing regular file.
     */
    fun getSize(file: File?): Long {
        return when {
            file == null -> 0L
            file.isDirectory -> directorySize(file)
            else -> fileSize(file)
        }
    }

    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun getSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return deleteDirectory(file)
        }
        return deleteFile(file)
    }

    fun deleteAll(path: String?): Boolean {
        return deleteAll(toFile(path))
    }

    fun deleteAll(dir: File?): Boolean {
        return deleteFiltered(dir, AcceptAllFilter())
    }

    fun deleteFiles(path: String?): Boolean {
        return deleteFiles(toFile(path))
    }

    fun deleteFiles(dir: File?): Boolean {
        return deleteFiltered(dir, FileOnlyFilter())
    }

    fun deleteFiltered(path: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(path), filter)
    }

    /**
     * A null dir or filter gives false, a missing dir counts as success, and a non-directory gives
     * false. Only direct children are filtered; an accepted subdirectory is deleted whole, without
     * filtering its contents. The dir itself is kept.
     */
    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        if (dir == null || filter == null) {
            return false
        }
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (filter.accept(file)) {
                    if (file.isFile) {
                        if (!deleteFile(file)) {
                            // Returning here leaves earlier deletions done, so a failure can leave
                            // a partly deleted directory.
                            return false
                        }
                    } else if (file.isDirectory && !deleteDirectory(file)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun deleteDirectory(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        // Children must go first because File.delete fails on a non-empty directory. A child that
        // is neither file nor directory is skipped, which makes the final delete fail.
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!deleteFile(file)) {
                        return false
                    }
                } else if (file.isDirectory && !deleteDirectory(file)) {
                    return false
                }
            }
        }
        return dir.delete()
    }

    private fun deleteFile(file: File?): Boolean {
        // A missing file counts as deleted. An existing directory returns false.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    // On Android 10 and later, checks whether the path can be opened through the content resolver.
    private fun canOpenUri(context: Context, uriString: String?): Boolean {
        var ret: Boolean
        // Below API 29 the result is always false, so existsAt reports false for any missing path
        // there.
        if (Build.VERSION.SDK_INT >= 29) {
            val fd = try {
                val uri = Uri.parse(uriString)
                // Opens with a decoded mode string. A null descriptor or FileNotFoundException
                // means the URI cannot be opened; other exceptions propagate to the caller.
                context.contentResolver
                        .openAssetFileDescriptor(uri,
                                TextDecoder.decode(byteArrayOf(), 98))
                        ?: return false
            } catch (e: FileNotFoundException) {
                return false
            }
            try {
                // The descriptor serves only as a probe, so it is closed at once and close errors
                // are ignored.
                fd.close()
            } catch (ignored: IOException) {
            }
            ret = true
        } else {
            ret = false
        }
        return ret
    }
}
