/*
 * Plugs an xlog-backed file logger into the app lifecycle. In the main process only, attach starts
 * it and registers it with the shared TaggedLogger, and terminate writes one last line and closes
 * the appender.
 */
package app.logging2

import android.app.Application
import android.content.Context
import app.crypto.aes.DefaultLogger
import app.log.pretty.TaggedLogger
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.InitPriority
import com.strings.guard.runtime.StringDecoder
import com.tencent.mars.xlog.Log

class LoggerInitializer : AppLifecycleCallback {

    override fun onAttach(app: Application, pluginPackage: Context, isMainProcess: Boolean) {
        // 只在主进程中初始化日志系统
        if (!isMainProcess) {
            return
        }

        // 使用mars_xlog日志库
        val xLogLogger = XlogLogger()
        // start() opens the appender and sets up the background flush, so the logger can write
        // before TaggedLogger routes messages to it.
        xLogLogger.start()
        TaggedLogger.getInstance().registerLogger(xLogLogger)
    }

    override val priority: Int
        get() = InitPriority.LOGGING.value

    override fun onCreate(
        app: Application,
        inVirtualEnv: Boolean
    ) {
    }

    override fun onAppCreate(app: Application) {
    }

    override fun onTerminate(app: Application) {
        DefaultLogger.printLog(
            StringDecoder.decode(byteArrayOf(), 131),
            StringDecoder.decode(byteArrayOf(), 183)
        )

        // Runs after the final printLog, so that line can still reach the appender before it is
        // closed.
        Log.appenderClose()
    }

    override fun onTrimMemory(
        app: Application,
        level: Int
    ) {
    }

    companion object Companion2 {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 28)
    }
}
