/*
 * Writes log lines to mars xlog files through the static Log class, which holds process-wide
 * appender state. Construction loads the native libraries, start() configures and opens the
 * appender and then flushes on every move to the background, and println maps each call to an xlog
 * level.
 */
package app.logging2

import ad.text.crypt.codec.runtime.StringCipher
import ad.text.format.TextHelper
import app.cache.observer.SingleEventObserver
import android.util.Log as LogUtils
import app.crypto.aes.AppContextHolder
import app.databinding.base.ActivityTracker
import app.log.pretty.Logger2
import app.log.pretty.TaggedLogger
import com.strings.guard.runtime.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

class XlogLogger : Logger2 {
    init {
        // The native libraries must be loaded before any Xlog or Log call; the runtime ignores a
        // repeat load by a later instance.
        System.loadLibrary(StringCipher.decode(byteArrayOf(), 220))
        System.loadLibrary(StringCipher.decode(byteArrayOf(), 23))
    }

    private fun initXlog() {
        val config = Xlog.XLogConfig()
        val context = AppContextHolder.getContext()
        val externalCacheDir =
            context.externalCacheDir ?: context.cacheDir
        val logDir = File(externalCacheDir, StringCipher.decode(byteArrayOf(), 161))
        val logPrefix = TaggedLogger.getInstance().tagPrefix
        config.mode = Xlog.AppednerModeAsync
        config.logdir = logDir.absolutePath
        config.nameprefix = logPrefix
        config.compressmode = Xlog.ZLIB_MODE
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0
        config.level = Xlog.LEVEL_ALL

        val xlog = Xlog()

        // 10080 minutes is seven days, so the limit passed is 10080 × 60 = 604800 seconds.
        val maxAliveMinutes = 10080
        xlog.setMaxAliveTime(0L, maxAliveMinutes * 60L)

        Log.setLogImp(xlog)
        Log.setConsoleLogOpen(TaggedLogger.getInstance().isEnabled)

        Log.appenderOpen(
            config.level,
            config.mode,
            config.cachedir,
            config.logdir,
            config.nameprefix,
            config.cachedays,
        )
    }

    override fun println(level: Int, tag: String, message: String, throwable: Throwable?) {
        // With a throwable, its stack trace text is appended after the message; otherwise the
        // message passes through unchanged.
        val msg = when (throwable) {
            null -> message
            else -> TextHelper.newBuilderFrom(message)
                .append(StringCipher.decode(byteArrayOf(), 0))
                .append(LogUtils.getStackTraceString(throwable))
                .toString()
        }

        // Levels follow android.util.Log priorities
        when (level) {
            // Info (4) and any other value, such as 7 for assert, take the else branch and are
            // logged as info.
            2 -> Log.v(tag, msg)
            3 -> Log.d(tag, msg)
            5 -> Log.w(tag, msg)
            6 -> Log.e(tag, msg)
            else -> Log.i(tag, msg)
        }
    }

    fun start() {
        initXlog()

        // observeForever has no lifecycle owner, so this observer stays registered. Each switch to
        // the background flushes buffered async entries synchronously.
        ActivityTracker.instance.foregroundLiveData
            .observeForever(SingleEventObserver { isForeground ->
                if (!isForeground) {
                    Log.appenderFlushSync(false)
                }
            })
    }

    companion object Companion2 {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 126)
    }
}
