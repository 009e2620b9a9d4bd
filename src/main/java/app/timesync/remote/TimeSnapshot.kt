/*
 * Holds one moment captured on three clocks: a server-based offset, the boot clock and the wall
 * clock. isValid accepts a positive offset outright. Otherwise it checks that the wall and boot
 * clocks have advanced alike since capture. getAgeMillis prefers a server-based age from
 * SessionTimer.getElapsedTime and falls back to wall-clock age only when the record is valid.
 */
package app.timesync.remote

import android.os.SystemClock
import ad.text.format.TextHelper
import app.text.strings.codec.table.StringTable
import app.crypto.aes.DefaultLogger
import com.text.decoder.core.StringDecoder
import kotlin.math.abs

/**
 * 时间记录
 */
class TimeSnapshot {
    // 相对时间
    private var offsetMillis: Long = 0

    // 起始时间
    private var bootElapsed: Long = 0

    // 系统时间
    private var wallClockMillis: Long = 0

    /**
     * 获取偏移量
     */
    fun getOffsetMillis(): Long = offsetMillis

    /**
     * 设置起始时间
     */
    fun setBootElapsed(elapsed: Long) {
        bootElapsed = elapsed
    }

    /**
     * 获取起始时间
     */
    fun getBootElapsed(): Long = bootElapsed

    /**
     * 设置偏移量
     */
    fun setOffsetMillis(offset: Long) {
        offsetMillis = offset
    }

    /**
     * 获取系统时间
     */
    fun getWallClockMillis(): Long = wallClockMillis

    /**
     * 获取存活时间（毫秒）
     */
    fun getAgeMillis(): Long {
        val elapsedTime = SessionTimer.get().getElapsedTime()
        // Server-based age is used whenever getElapsedTime, which is 0 with no synced time,
        // exceeds the stored offset.
        if (elapsedTime > offsetMillis) {
            return elapsedTime - offsetMillis
        }
        if (isValid()) {
            // Wall-clock age is trusted only because isValid found no clock jump; otherwise the
            // result is 0.
            return System.currentTimeMillis() - wallClockMillis
        }
        return 0L
    }

    /**
     * 检查是否有效
     */
    fun isValid(): Boolean {
        // A synced offset makes the record valid without any clock comparison.
        if (offsetMillis > 0) return true
        val wallClockElapsed = System.currentTimeMillis() - wallClockMillis
        val bootElapsedTime = SystemClock.elapsedRealtime() - bootElapsed
        val logTag = StringDecoder.decode(byteArrayOf(), 27)
        val builder = StringBuilder()
        // Both elapsed spans are logged before they are compared.
        TextHelper.appendValue(byteArrayOf(), 98, builder, wallClockElapsed)
        DefaultLogger.d(logTag, TextHelper.appendValueAndBuild(byteArrayOf(), 121, builder, bootElapsedTime))
        // Valid when both clocks moved within 1 s of each other. Wall 10,000 and boot 10,000
        // passes. With the wall clock set 1 h ahead, wall 3,610,000 against boot 10,000 fails.
        return abs(wallClockElapsed - bootElapsedTime) < 1000L
    }

    /**
     * 设置系统时间
     */
    fun setWallClockMillis(millis: Long) {
        wallClockMillis = millis
    }

    override fun toString(): String {
        return TextHelper.appendAndClose(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 150)).append(offsetMillis)
                .append(StringTable.resolve(byteArrayOf(), 186)).append(wallClockMillis)
                .append(StringTable.resolve(byteArrayOf(), 152)),
            bootElapsed,
            ')'
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 0xFF)
    }
}
