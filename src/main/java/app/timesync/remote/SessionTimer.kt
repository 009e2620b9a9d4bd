/*
 * Keeps two time snapshots, a cached record and a session record. Each one is held in memory and
 * mirrored into SharedMap, and the class measures how long ago each was taken. getCachedRecord and
 * getSessionRecord reload from SharedMap when the in-memory copy is missing or fails isValid. The
 * store methods only fill an empty slot. syncTime later fills in the offset of records not yet
 * synced from timeSource.getServerTime, and getElapsedTime carries that stored server reading
 * forward using the boot clock.
 */
package app.timesync.remote

import android.os.SystemClock
import app.text.strings.codec.table.StringTable
import app.sync.worker.ScheduledSyncWorker
import com.text.decoder.core.StringDecoder

/**
 * 会话计时器
 * 管理会话和缓存的时间记录
 */
class SessionTimer private constructor() {
    private var sessionRecord: TimeSnapshot? = null
    private var cachedRecord: TimeSnapshot? = null

    /**
     * Built on first access to timeSource, so NetworkTimeClient is not created until a time is
     * actually needed.
     */
    private val lazyTimeSource = lazy { NetworkTimeClient() }
    private val timeSource: NetworkTimeClient
        get() = lazyTimeSource.value

    /**
     * 缓存时间记录
     */
    private fun cacheRecord(record: TimeSnapshot?) {
        if (record == null) return
        // First write wins: a record already held is never replaced here, and only the accepted
        // record is also written to SharedMap.
        if (cachedRecord != null) return
        cachedRecord = record
        SharedMap.put(StringTable.resolve(byteArrayOf(), 0x97), record)
    }

    /**
     * 存储session记录
     */
    private fun storeSessionRecord(record: TimeSnapshot?) {
        if (record == null) return
        if (sessionRecord != null) return
        sessionRecord = record
        SharedMap.put(StringTable.resolve(byteArrayOf(), 0xB9), record)
    }

    /**
     * 获取session记录
     */
    fun getSessionRecord(): TimeSnapshot? {
        // Reloads when the slot is unset or isValid fails, for example after the wall clock was
        // changed. A valid in-memory record is returned without reading SharedMap.
        if (sessionRecord == null || sessionRecord?.isValid() != true) {
            var record = SharedMap.get(StringDecoder.decode(byteArrayOf(), 0x4A))
            // 仅替换已失效的存储记录，缺失时保持为空
            if (record != null && !record.isValid()) {
                // A fresh record from createRecord is valid at once when a synced time is known,
                // because its offset is then positive.
                record = createRecord()
                SharedMap.put(StringDecoder.decode(byteArrayOf(), 0xC0), record)
            }
            sessionRecord = record
        }
        return sessionRecord
    }

    /**
     * 创建新的时间记录
     */
    fun createRecord(): TimeSnapshot {
        val record = TimeSnapshot()
        // The offset is the current server-based estimate, or 0 when none is known. The wall and
        // boot readings let isValid detect clock jumps later.
        record.setOffsetMillis(getElapsedTime())
        record.setWallClockMillis(System.currentTimeMillis())
        record.setBootElapsed(SystemClock.elapsedRealtime())
        return record
    }

    /**
     * 获取会话已用时间（毫秒）
     */
    fun getSessionElapsed(): Long {
        val record = getCachedRecord()
        return record?.getAgeMillis() ?: 0L
    }

    /**
     * 获取会话时间
     */
    fun getSessionTime(): Long = getSessionRecord()?.getAgeMillis() ?: 0L

    /**
     * 获取经过的时间
     */
    fun getElapsedTime(): Long {
        val cached = timeSource.getCachedRecord()
        if (cached == null || !cached.isValid()) return 0L
        // Carries the stored reading forward. For example, offset 5,000,000 taken at boot 40,000,
        // read now at boot 100,000, gives 5,060,000.
        return SystemClock.elapsedRealtime() + cached.getOffsetMillis() - cached.getBootElapsed()
    }

    /**
     * 初始化记录（如果不存在）
     */
    fun initRecordIfAbsent() {
        if (getCachedRecord() == null) {
            cacheRecord(createRecord())
        }
    }

    /**
     * 同步时间
     * @return 时间偏移量（毫秒）
     */
    suspend fun syncTime(): Long {
        val offset = timeSource.getServerTime()
        // Only a positive result is applied to the records; the raw value is returned either way.
        if (offset > 0) {
            var record = getCachedRecord()
            // Only records that were never synced are patched. The new offset is the server time
            // at the record's creation. With offset 5,000,000, record boot 40,000 and boot now
            // 100,000, it becomes 4,940,000.
            if (record != null && record.getOffsetMillis() <= 0) {
                record.setOffsetMillis(offset - (SystemClock.elapsedRealtime() - record.getBootElapsed()))
                SharedMap.put(StringTable.resolve(byteArrayOf(), 0xB8), record)
            }
            val sessionRec = getSessionRecord()
            if (sessionRec != null && sessionRec.getOffsetMillis() <= 0) {
                sessionRec.setOffsetMillis(offset - (SystemClock.elapsedRealtime() - sessionRec.getBootElapsed()))
                SharedMap.put(StringDecoder.decode(byteArrayOf(), 0xC9), sessionRec)
            }
        }
        return offset
    }

    /** App start: keep the first time record. */
    fun start() = initRecordIfAbsent()

    /** Once the user has agreed: the session starts and the server time is synced. */
    fun onAgreed() = startSession()

    /**
     * 启动session
     */
    fun startSession(): Boolean {
        // 确保有session记录
        if (getSessionRecord() == null) {
            storeSessionRecord(createRecord())
        }
        // Runs on every call, even when a session record already existed; the method always
        // reports true.
        ScheduledSyncWorker.scheduleWork(0L)
        return true
    }

    /**
     * 获取缓存的时间记录
     */
    fun getCachedRecord(): TimeSnapshot? {
        // Same reload rule as getSessionRecord, applied to the cached slot.
        if (cachedRecord == null || cachedRecord?.isValid() != true) {
            var record = SharedMap.get(StringDecoder.decode(byteArrayOf(), 0x29))
            // 仅替换已失效的存储记录，缺失时保持为空
            if (record != null && !record.isValid()) {
                record = createRecord()
                SharedMap.put(StringTable.resolve(byteArrayOf(), 0x87), record)
            }
            cachedRecord = record
        }
        return cachedRecord
    }

    companion object {
        /**
         * One shared instance, built on the first call to get or sharedInstance.
         */
        private val instance: SessionTimer by lazy { SessionTimer() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 0x02)

        @JvmStatic
        fun get(): SessionTimer = instance

        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): SessionTimer = instance
    }
}
