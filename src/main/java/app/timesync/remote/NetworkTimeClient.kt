/*
 * Fetches network time from a host picked at random from a system-property list by reading the
 * HTTP Date header. It records that time as a TimeSnapshot, together with the local wall clock and
 * boot-elapsed time. Each successful fetch replaces the in-memory record and hands it to
 * TimeSyncReporter to be persisted. getCachedRecord falls back to the persisted copy when memory
 * holds nothing.
 */
package app.timesync.remote

import android.os.SystemClock
import app.crypto.aes.DefaultLogger
import app.text.compose.support.DecodeBuilders
import com.strings.codec.core.StringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 时间同步客户端（IO 实现）
 * 负责从随机选取的服务器获取网络时间。
 */
class NetworkTimeClient {

    companion object {
        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), 194)
    }

    // The time hosts: the setting app.timesync.hosts (comma-separated URLs) points the client at them
    private val hosts = arrayListOf<String>().apply {
        // Empty when the property is unset; blank entries, such as those left by a trailing comma,
        // are dropped.
        System.getProperty("app.timesync.hosts")?.split(',')?.filter { it.isNotBlank() }?.let { addAll(it) }
    }
    private var record: TimeSnapshot? = null

    /**
     * 从网络获取服务器时间并缓存记录
     * @return 服务器时间戳，失败返回 0
     */
    suspend fun getServerTime(): Long = try {
        val serverTime = fetchServerTime()
        val snapshot = TimeSnapshot().apply {
            // The server time itself is stored in the offset field, paired with local clocks read
            // just after the fetch.
            setOffsetMillis(serverTime)
            setWallClockMillis(System.currentTimeMillis())
            setBootElapsed(SystemClock.elapsedRealtime())
        }
        cacheRecord(snapshot)
        serverTime
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, including an empty host list, yields 0 and leaves the previous record in
        // place.
        0L
    }

    /**
     * 获取校准记录（优先内存缓存，次选持久化）
     */
    fun getCachedRecord(): TimeSnapshot? {
        if (record == null) {
            record = TimeSyncReporter.parseRecord(StringDecoder.decode(byteArrayOf(), 83))
        }
        return record
    }

    // --- 私有逻辑 ---

    /**
     * 从远程 URL 获取原始时间戳
     */
    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val target = pickRandomHost()
        DefaultLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), 246),
            DecodeBuilders.buildDecodedWith(byteArrayOf(), 67, StringBuilder(), target)
        )
        val connection = URL(target!!).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = StringDecoder.decode(byteArrayOf(), 218)
        }
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // This is the Date header in milliseconds; URLConnection returns 0 when the response has
        // none.
        return connection.date
    }

    /**
     * 获取随机服务器
     */
    private fun pickRandomHost(): String? {
        return hosts.randomOrNull()
    }

    /**
     * 缓存记录
     */
    private fun cacheRecord(snapshot: TimeSnapshot?) {
        if (snapshot == null) return
        record = snapshot
        TimeSyncReporter.logResult(
            StringDecoder.decode(byteArrayOf(), 244), record!!
        )
    }
}
