/*
 * Writes a log line through Android's Log only while the TaggedLogger singleton is enabled; a
 * non-null throwable adds a decoded string and its stack trace to the message.
 */
package app.log.pretty

import android.util.Log
import app.text.decode.core.StringDecoder
import ad.text.format.TextHelper

/**
 * 日志开启时通过 Android Log 打印
 *
 */
class AndroidLogger : Logger2 {
    override fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
        // Checked on every call, so toggling isEnabled takes effect immediately.
        if (!TaggedLogger.getInstance().isEnabled) return

        val message = msg.let {
            when (tr) {
                null -> msg
                else -> TextHelper.newBuilder(it)
                    .append(StringDecoder.decode(byteArrayOf(), 174))
                    .append(Log.getStackTraceString(tr))
                    .toString()
            }
        }
        Log.println(priority, tag, message)

    }
}
