/*
 * Persists time snapshots to shared preferences as one string per key and parses them back.
 * logResult joins offset, wall clock and boot-elapsed time with '|' and stores the result under
 * the given key. parseRecord reads that string, splits it on a separator, and rejects it unless
 * there are exactly three parts that all parse as Long. Only fully valid records come back; every
 * other case returns null.
 */
package app.timesync.remote

import app.crypto.aes.DefaultLogger
import app.prefs.store.SharedPrefs
import app.text.codec.primary.impl.Decoder
import app.text.compose.support.DecodeBuilders
import com.strings.codec.core.StringDecoder

/**
 * 时间同步记录的保存与解析
 */
object TimeSyncReporter {

    private val TAG_NAME: String = Decoder.decode(byteArrayOf(), 246)

    @JvmField
    val TAG_PREFIX: String = Decoder.decode(byteArrayOf(), 220)

    @JvmField
    val TAG_LABEL: String = StringDecoder.decode(byteArrayOf(), 97)

    @JvmField
    val TAG_SUFFIX: String = Decoder.decode(byteArrayOf(), 252)

    /**
     * 记录并保存时间同步结果
     */
    fun logResult(category: String, snapshot: TimeSnapshot): Boolean {
        val logTag = Decoder.decode(byteArrayOf(), 148)
        val builder = StringBuilder()
        DecodeBuilders.appendDecoded(byteArrayOf(), 228, builder, category)
        DefaultLogger.instance.debug(
            logTag,
            builder.append(StringDecoder.decode(byteArrayOf(), 182)).append(snapshot).toString()
        )
        // The order matters because parseRecord reads the parts back as offset, wall clock and
        // boot elapsed; for example, 1000, 1005 and 200 are stored as 1000|1005|200.
        val joinedPayload = "" +
                snapshot.getOffsetMillis() + "|" +
                snapshot.getWallClockMillis() + "|" +
                snapshot.getBootElapsed()
        SharedPrefs.putString(category, joinedPayload)
        return true
    }

    /**
     * 解析缓存记录
     */
    fun parseRecord(key: String): TimeSnapshot? {
        val logger = DefaultLogger.instance
        logger.debug(
            Decoder.decode(byteArrayOf(), 161),
            DecodeBuilders.buildDecodedWith(byteArrayOf(), 34, StringBuilder(), key)
        )
        // A missing key reads as the empty default, which is treated the same as an empty stored
        // value.
        val content = SharedPrefs.getString(key, "")
        logger.debug(
            StringDecoder.decode(byteArrayOf(), 66),
            DecodeBuilders.buildDecodedWith(byteArrayOf(), 224, StringBuilder(), content)
        )
        if (content.isEmpty()) {
            logger.debug(
                StringDecoder.decode(byteArrayOf(), 132),
                Decoder.decode(byteArrayOf(), 230)
            )
            return null
        }

        val parts = content.split(StringDecoder.decode(byteArrayOf(), 232))
        // Any other count, whether from a different format or from a value that itself contains
        // the separator, makes the record unreadable.
        if (parts.size != 3) {
            logger.debug(
                StringDecoder.decode(byteArrayOf(), 60),
                DecodeBuilders.buildDecoded(
                    byteArrayOf(),
                    202,
                    StringBuilder().append(Decoder.decode(byteArrayOf(), 66)).append(parts.size)
                )
            )
            return null
        }

        val offset = parts[0].toLongOrNull()
        val wallClock = parts[1].toLongOrNull()
        val elapsed = parts[2].toLongOrNull()
        // Each part must be a whole decimal Long; text such as 1.5 or an out-of-range number gives
        // null here.
        if (offset == null || wallClock == null || elapsed == null) {
            logger.debug(
                Decoder.decode(byteArrayOf(), 12),
                StringDecoder.decode(byteArrayOf(), 150)
            )
            return null
        }
        // Fields are restored in the same order that logResult wrote them.
        val record = TimeSnapshot()
        record.setOffsetMillis(offset)
        record.setWallClockMillis(wallClock)
        record.setBootElapsed(elapsed)
        logger.debug(
            StringDecoder.decode(byteArrayOf(), 165),
            StringDecoder.decode(byteArrayOf(), 68) + record
        )
        return record
    }
}
