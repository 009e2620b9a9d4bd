/*
 * Installs a process-wide uncaught-exception handler that turns any crash into a report file, a
 * Logger2 report and a forced process exit. installHandler must run before the crash to capture.
 * It saves the previous default handler so the crash can still be passed on to it afterwards. On a
 * crash, writeCrashLog picks a folder based on storage state and appends device and app details
 * plus the stack trace to a timestamped file. buildDeviceInfo supplies the header for that file.
 */
package app.crash2

import app.base.core.AppContext
import app.base.core.platform.logging.api.Logger2
import app.binding.mapper3.crash2.Analytics as DateUtils
import app.text.building.core.BuilderDecoder
import app.text.decoding.core.bytes.Decoder
import com.core.text.codec.StringDecoder
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

object CrashHandler {

    /**
     * Holds the default handler that was set before installHandler ran. It is called after the
     * report so any earlier crash behaviour still runs.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Makes repeat calls do nothing. Without it, a second call would capture uncaughtHandler as
     * defaultHandler, and the handler would then call itself.
     */
    private var initialized = false

    private val reservedText = Decoder.decode(byteArrayOf(), 209)

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        onUncaughtException(thread, throwable)
    }

    fun installHandler() {
        if (initialized) return
        initialized = true

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * The order is file, then report, then the previous handler. A failing report is swallowed so
     * delegation still happens. Any other exception is printed and control still falls through to
     * the kill below.
     */
    private fun onUncaughtException(thread: Thread, throwable: Throwable) {
        try {
            writeCrashLog(thread, throwable)
            try {
                Logger2.report(throwable, Decoder.decode(byteArrayOf(), 59))
            } catch (ignored: Exception) {
            }
            defaultHandler?.uncaughtException(thread, throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whenever control comes back here, including when the previous handler returns, so
        // the process does not continue after an uncaught exception.
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    // Returns true when the crash report was written to the file.
    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        // Uses the internal filesDir subfolder only when the external storage state differs from
        // the decoded constant and the storage is removable. Otherwise it uses a subfolder of the
        // app's external files directory.
        val crashFolderPath =
            if (StringDecoder.decode(byteArrayOf(), 183) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
                val filesDir = AppContext.application.filesDir
                val name = Decoder.decode(byteArrayOf(), 52)
                File(filesDir, name)
            } else {
                val externalFilesDir = AppContext.application.getExternalFilesDir("")
                val name = StringDecoder.decode(byteArrayOf(), 192)
                File(externalFilesDir, name)
            }

        // The mkdirs result is not checked. If the folder is still missing, opening the FileWriter
        // throws and the catch returns false.
        if (!crashFolderPath.exists()) {
            crashFolderPath.mkdirs()
        }

        // The time of the crash, formatted in the default locale, is folded into the file name by
        // the two BuilderDecoder calls.
        val timestamp = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 57),
            Locale.getDefault()
        ).format(Date())
        val builder = StringBuilder()
        BuilderDecoder.appendDecoded(byteArrayOf(), 158, builder, timestamp)
        val fileName = BuilderDecoder.finishDecoded(byteArrayOf(), 214, builder)

        val crashFile = File(crashFolderPath, fileName)
        AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 60), Decoder.decode(byteArrayOf(), 200) + crashFile)

        var writer: PrintWriter? = null
        var bufferedWriter: BufferedWriter? = null

        try {
            // Opens in append mode, so a report whose name matches an existing file is added to it
            // rather than replacing it.
            bufferedWriter = BufferedWriter(FileWriter(crashFile, true))
            writer = PrintWriter(bufferedWriter)

            // buildDeviceInfo runs inside this try, so if getPackageInfo throws, the error is
            // caught and the method returns false.
            writer.print(buildDeviceInfo())
            throwable.printStackTrace(writer)
            writer.write(Decoder.decode(byteArrayOf(), 24))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Closing in finally runs on both return paths, so the file handle is released even
            // when writing fails.
            bufferedWriter?.close()
            writer?.close()
        }
    }

    /**
     * Builds the report header from the device model, manufacturer, OS release, SDK level, the
     * app's versionCode and versionName, and the current date, each set off by decoded labels and
     * separators.
     */
    private fun buildDeviceInfo(): String {
        val packageInfo =
            AppContext.application.packageManager.getPackageInfo(
                AppContext.application.packageName, PackageManager.GET_ACTIVITIES
            )
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 189))
            append(Build.MODEL).append(Decoder.decode(byteArrayOf(), 109))
            append(StringDecoder.decode(byteArrayOf(), 185))
            append(Build.MANUFACTURER).append(StringDecoder.decode(byteArrayOf(), 130))
            append(StringDecoder.decode(byteArrayOf(), 47))
            append(Build.VERSION.RELEASE).append(Decoder.decode(byteArrayOf(), 154))
            append(Build.VERSION.SDK_INT).append(Decoder.decode(byteArrayOf(), 111))
            append(Decoder.decode(byteArrayOf(), 196))
            append(packageInfo.versionCode).append(Decoder.decode(byteArrayOf(), 180))
            append(StringDecoder.decode(byteArrayOf(), 64))
            append(packageInfo.versionName).append(StringDecoder.decode(byteArrayOf(), 149))
            append(Decoder.decode(byteArrayOf(), 103))
            append(DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 221)))
        }
        return BuilderDecoder.finishDecoded(byteArrayOf(), 194, builder)
    }
}
