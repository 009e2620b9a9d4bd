/*
 * Provides a process-wide singleton logger that puts a configurable prefix on each tag and
 * forwards the call to a delegate Logger2 held by LazyHolder. compute supplies an AndroidLogger as
 * the default delegate, and registerLogger stores a replacement through setCachedValue.
 */
package app.log.pretty

import app.timesync.core.LazyHolder
import app.crypto.aes.ProcessHelper
import app.text.decode.core.StringDecoder
import ad.text.format.TextHelper

/**
 * 为日志 tag 添加前缀的可开关日志
 *
 */
class TaggedLogger private constructor() : LazyHolder<Logger2>(), Logger2 {

    var isEnabled = false

    /**
     * 设置日志 tag 前缀，多进程时追加进程名后缀，用于区别
     */
    var tagPrefix: String = StringDecoder.decode(byteArrayOf(), 11)
        set(value) {
            field = value

            // 进程名
            val pName = ProcessHelper.getSuffixAfterColon(ProcessHelper.getProcessName())

            // An empty or null suffix leaves the prefix exactly as assigned.
            if (pName.isNullOrEmpty().not()) {
                // 多进程时追加进程名后缀
                field = TextHelper.appendDecodedAndJoin(
                    byteArrayOf(), 48,
                    TextHelper.newBuilder(field),
                    pName
                )
            }

        }

    private fun prefixTag(tag: String): String = TextHelper.joinDecoded(
        byteArrayOf(), 26,
        StringBuilder().append(tagPrefix),
        tag
    )

    fun registerLogger(logger: Logger2) {
        setCachedValue(logger)
    }

    override fun compute(): Logger2 {
        return AndroidLogger()
    }

    override fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
        value.println(priority, prefixTag(tag), msg, tr)
    }

    companion object {
        private val instanceLazy = lazy { TaggedLogger() }

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), 63)

        @JvmStatic
        fun getInstance(): TaggedLogger = instanceLazy.value
    }


    /**
     * Each call returns a new PrettyLogger whose tag is fixed to the argument.
     */
    fun createTarget(tag: String): PrettyLogger = object : PrettyLogger() {
        override var tag: String = tag
    }
}
