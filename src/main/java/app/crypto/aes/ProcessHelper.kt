/*
 * Finds the current process name by trying three sources in a fixed order: a reflective static
 * method call, a file read byte by byte, then a PID match in ActivityManager's running-process
 * list. The first non-empty result wins. Each source swallows its own errors and signals failure
 * with an empty string, so getProcessName returns "" only when all three fail. isMainProcess
 * compares the result to the package name, and getSuffixAfterColon extracts the part after the
 * first colon.
 */
package app.crypto.aes

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.secure.text.codec.StringDecoder
import java.io.FileInputStream

/**
 * 进程管理类
 */
object ProcessHelper {

    private val tag = StringDecoder.decode(byteArrayOf(), 31)

    /**
     * 方式1：通过 ActivityManager 获取
     */
    private fun getProcessNameFromManager(): String {
        val pid = android.os.Process.myPid()
        val am = AppContextHolder.getContext().getSystemService(StringDecoder.decode(byteArrayOf(), 51)) as? ActivityManager
        var name: String? = null
        // A null manager or process list becomes an empty loop. The scan does not stop at a match,
        // so the last entry with this PID wins, and no match leaves name null, which becomes "".
        for (process in am?.runningAppProcesses ?: emptyList()) {
            // 匹配当前进程的PID
            if (process.pid == pid) {
                name = process.processName
            }
        }
        return name ?: ""
    }

    /**
     * 方式2：通过反射获取
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getProcessNameByReflection(): String {
        try {
            // initialize=false loads the class without running its static initialisers. The method
            // is invoked with a null receiver, so it must be static; a null or non-String result
            // falls through to "".
            val classz = Class.forName(StringDecoder.decode(byteArrayOf(), 224), false, Application::class.java.classLoader)
            val method = classz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 169))
            method.isAccessible = true
            val processName = method.invoke(null)
            if (processName is String) {
                return processName
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return ""
    }

    /**
     * 方式3
     * 从文件中读取
     * @return 失败时返回空字符串
     */
    private fun readProcessNameFromFile(): String {
        var fis: FileInputStream? = null
        try {
            val file = StringDecoder.decode(byteArrayOf(), 34)
            fis = FileInputStream(file)
            val bytes = ByteArray(256)
            var i = 0
            while (true) {
                val read = fis.read()
                // Reading stops at end of stream (-1) or at the first zero byte, so only the text
                // before a NUL terminator is kept. More than 256 non-zero bytes overrun the array,
                // and the Throwable catch turns that into "".
                if (!(read > 0)) break
                bytes[i++] = read.toByte()
            }
            return String(bytes, 0, i)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }

    /**
     * 取进程名中冒号之后的部分，没有时返回空字符串
     */
    fun getSuffixAfterColon(processName: String): String {
        if (processName.isEmpty()) {
            return ""
        }
        val index = processName.indexOf(':')
        // Requiring index > 0 means a colon at position 0 also returns "". For example,
        // "com.app:push" gives "push" and "com.app" gives "".
        return if (index > 0) {
            processName.substring(index + 1)
        } else ""
    }

    /**
     * 获取当前进程名
     */
    fun getProcessName(): String {
        // Reflection is tried first, then the file, then ActivityManager; each later source runs
        // only when every earlier one returned "".
        var processName = getProcessNameByReflection()
        if (processName.isEmpty()) {
            processName = readProcessNameFromFile()
            if (processName.isEmpty()) {
                processName = getProcessNameFromManager()
            }
        }
        return processName
    }

    /**
     * 判断是否为主进程
     */
    fun isMainProcess(context: Context): Boolean {
        val processName = getProcessName()
        // Only an exact match counts, so a process named with a suffix such as "package:remote" is
        // not main. A name of "" from a total failure also returns false.
        return processName == context.packageName
    }
}
