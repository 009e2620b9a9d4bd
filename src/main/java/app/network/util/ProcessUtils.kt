/*
 * Works out which of the app's processes is running. The name is read from a file whose path is
 * built from the pid, with Application.getProcessName as a fallback on API 28 and above. Helpers
 * compare the name to the package name or take the part after a colon.
 */
package app.network.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ad.text.format.TextHelper
import okio.buffer
import okio.source
import java.io.File

object ProcessUtils {
    fun isSubProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }

    fun extractProcessSuffix(str: String): String {
        return if (str.isEmpty()) {
            ""
        } else {
            // E.g. "com.app:push" gives "push"; no colon, or a colon at index 0, gives empty.
            val indexOf = str.indexOf(':')
            if (indexOf <= 0) {
                ""
            } else {
                val substring = str.substring(indexOf + 1)
                substring
            }
        }
    }

    fun getProcessNameByPid(pid: Int): String {
        val builder = StringBuilder()
        TextHelper.appendBytesIntValue(byteArrayOf(), 174, builder, pid)
        val file = File(TextHelper.appendBytesOnly(byteArrayOf(), 224, builder))
        var it: String? = null
        try {
            // The whole file is read as UTF-8; any read failure leaves the name null, which
            // becomes empty.
            file.source().use { fileSource ->
                fileSource.buffer().use { realBufferedSource ->
                    it = realBufferedSource.readUtf8()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Trims identifier-ignorable characters (such as NUL) from both ends
        it = it?.trim { char -> char.isIdentifierIgnorable() }
        return it ?: ""
    }

    fun getCurrentProcessName(): String {
        val name = getProcessNameByPid(Process.myPid())
        return if (name.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else name
    }
}
