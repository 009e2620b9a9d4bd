/*
 * Wraps a Room key-value table in typed put and get calls, with RxJava and coroutine front ends
 * that run the same calls on IO threads. The singleton builds the database lazily on first DAO
 * access. Each synchronous put builds a fresh entry stamped with the current time and hands it to
 * the DAO. Each get reads one entry by key and falls back to a default. RxCache and CoroutineCache
 * hold no data of their own and delegate every call to the synchronous methods here, so the DAO is
 * the only shared state. Objects are stored as JSON text in the string field and are read back
 * through getString.
 */
package app.cache.db

import android.content.Context
import androidx.room.Room
import app.base.core.AppContext
import app.cache.db.KvDao as CacheDao
import app.cache.db.Migration1To2 as CacheMigration
import app.storage.KeyValueEntity as CacheEntry
import app.util.text.codec.strings.Decoder
import com.google.gson.Gson
import com.pelvazo.rdxus.KvDatabase2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

/**
 * 缓存存储管理器
 * 提供统一的缓存操作接口
 */
object CacheStore {
    
    /**
     * Resolved through the application holder on every access rather than cached, so that holder
     * must be ready before the database is first built.
     */
    private val context: Context
        get() = AppContext.getApplication()

    /**
     * Fetched from the app provider on each use; only putObject needs it, and only for values that
     * are not CharSequence.
     */
    private val gson: Gson
        get() = AppContext.getAppProvider().getGson()
    
    // Room 数据库实例
    private val database: KvDatabase2 by lazy {
        // Runs once, on the first read of kvDao, not when the object loads. Multi-instance
        // invalidation lets other Room instances opened on the same file observe table changes.
        // The migration covers the step from schema version 1 to 2. Main-thread queries are not
        // allowed here, so Room rejects synchronous DAO calls made on the main thread. The plain
        // put, get and delete methods below must therefore run on a background thread.
        Room.databaseBuilder(
            context,
            KvDatabase2::class.java,
            Decoder.decode(byteArrayOf(), 157)
        )
        .enableMultiInstanceInvalidation()
        .addMigrations(CacheMigration())
        .build()
    }
    
    // 获取 DAO
    val kvDao: CacheDao by lazy {
        // Reading this property is what triggers the database build above; every synchronous
        // method goes through it.
        database.kvDao()
    }
    
    // RxJava 缓存操作
    val rxCache: RxCache by lazy {
        // Created once on first use; rx() hands out this same instance.
        RxCache()
    }
    
    // 协程缓存操作
    val coroutineCache: CoroutineCache by lazy {
        // Created once on first use and shared by all coroutine callers.
        CoroutineCache()
    }

    // 对外公开的字符串常量
    @JvmField
    val NAME: String = Decoder.decode(byteArrayOf(), 7)
    
    /**
     * 生成缓存键
     */
    @JvmStatic
    fun makeKey(scheme: String, key: String, extra: String? = null): String {
        // Null and empty extra are treated alike. For example, makeKey("user", "42") gives
        // "user:42", makeKey("user", "42", "") gives "user:42", and makeKey("user", "42", "v2")
        // gives "user:42:v2".
        return if (extra.isNullOrEmpty()) {
            "$scheme:$key"
        } else {
            "$scheme:$key:$extra"
        }
    }
    
    /**
     * 计算key的hashCode, 返回字节数组的十六进制字符串
     */
    @JvmStatic
    fun hashKey(key: String): String {
        val hashCode = key.hashCode()
        val bytes = byteArrayOf()
        return bytes.toByteString().hex()
    }

    /**
     * 存储字符串类型数据
     * @param key 存储的key值
     * @param value 存储的数据
     */
    fun putString(key: String, value: String): CacheEntry {
        // Starts from an entry holding only the key, and no existing row is read first. The
        // inserted and returned entry therefore carries this call's time as both createTime and
        // updateTime, even when the key was written before.
        val cacheEntry = CacheEntry(key)
        val currentTimeMs = System.currentTimeMillis()
        cacheEntry.stringValue = value
        cacheEntry.createTime = currentTimeMs
        cacheEntry.updateTime = currentTimeMs
        kvDao.insert(cacheEntry)
        return cacheEntry
    }

    /**
     * 存储长整型数据
     * @param key 存储的key值
     * @param value 存储的数据
     */
    fun putLong(key: String, value: Long): CacheEntry {
        // Same steps as putString, but only the long field is filled in.
        val cacheEntry = CacheEntry(key)
        val currentTimeMs = System.currentTimeMillis()
        cacheEntry.longValue = value
        cacheEntry.createTime = currentTimeMs
        cacheEntry.updateTime = currentTimeMs
        kvDao.insert(cacheEntry)
        return cacheEntry
    }

    /**
     * 存储布尔值数据
     * @param key 存储的key值
     * @param value 存储的数据
     */
    fun putBoolean(key: String, value: Boolean): CacheEntry {
        // Same steps as putString, but only the boolean field is filled in.
        val cacheEntry = CacheEntry(key)
        val currentTimeMs = System.currentTimeMillis()
        cacheEntry.booleanValue = value
        cacheEntry.createTime = currentTimeMs
        cacheEntry.updateTime = currentTimeMs
        kvDao.insert(cacheEntry)
        return cacheEntry
    }

    /**
     * 存储对象类型数据
     * @param key 存储的key值
     * @param value 存储的数据
     */
    fun putObject(key: String, value: Any): CacheEntry {
        // Text is stored as-is rather than JSON-encoded. For example, the string abc is saved as
        // abc, not as the quoted JSON string "abc". Every other value goes through Gson.
        val json = if (value is CharSequence) {
            value.toString()
        } else {
            gson.toJson(value)
        }
        // The JSON lands in the string field, so it is read back with getString and parsed by the
        // caller.
        return putString(key, json)
    }

    /** Stores an object as putObject does and tells whether it was stored. */
    fun saveObjectSync(key: String, value: Any): Boolean {
        // Returns true whenever putObject returns normally; a DAO failure surfaces as an
        // exception, not as false.
        putObject(key, value)
        return true
    }

    /**
     * 存储Int类型数据
     * @param key 存储的key值
     * @param value 存储的数据
     */
    fun putInt(key: String, value: Int): CacheEntry {
        val cacheEntry = CacheEntry(key)
        val currentTimeMs = System.currentTimeMillis()
        cacheEntry.intValue = value
        cacheEntry.createTime = currentTimeMs
        cacheEntry.updateTime = currentTimeMs
        kvDao.insert(cacheEntry)
        return cacheEntry
    }

    /**
     * 获取 String 类型数据
     * @param key 存储的key值
     */
    fun getString(key: String): String {
        // A missing key yields an empty string, so an absent key and a stored empty string look
        // the same to callers.
        return kvDao.findByKey(key)?.stringValue ?: ""
    }

    /**
     * 获取缓存实体
     * @param key 存储的key值
     */
    fun getEntry(key: String): CacheEntry? {
        // Returns null when no row matches, letting callers tell absence apart from a stored
        // default.
        return kvDao.findByKey(key)
    }
    
    /**
     * 根据key获取缓存,返回缓存字段为long
     */
    fun getLong(key: String, default: Long = 0): Long {
        // Falls back to the default when findByKey returns null.
        return kvDao.findByKey(key)?.longValue ?: default
    }

    /**
     * 通过key 获取缓存int数据
     * @param key 存储的key值
     */
    fun getInt(key: String, default: Int = 0): Int {
        // Falls back to the default when findByKey returns null.
        return kvDao.findByKey(key)?.intValue ?: default
    }

    /**
     * 通过key 获取缓存boolean数据
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // Falls back to the default when findByKey returns null.
        return kvDao.findByKey(key)?.booleanValue ?: default
    }


    /**
     * 按指定的key删除缓存
     */
    fun delete(key: String): Boolean {
        // Builds an entry carrying only the key and lets the DAO match it. The result is true only
        // when the DAO reports at least one removed row, so an unknown key returns false.
        val entry = CacheEntry(key)
        return kvDao.delete(entry) > 0
    }

    /**
     * RxJava 层级别的缓存操作
     */
    fun rx(): RxCache {
        // Returns the lazily created instance, so repeated calls share one RxCache.
        return rxCache
    }
    
    /**
     * RxJava 缓存操作类
     */
    class RxCache {
        
        /**
         * 在调度类中存储字符串类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        fun putStringAsync(key: String, value: String): Single<CacheEntry> {
            // fromCallable defers the write until subscription, and subscribeOn moves it onto the
            // IO scheduler. Nothing is stored if no one subscribes, and an exception from the DAO
            // arrives as onError. The other async methods in this class follow the same pattern.
            return Single.fromCallable<CacheEntry> {
                putStringSync(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中存储long类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        fun putLongAsync(key: String, value: Long): Single<CacheEntry> {
            return Single.fromCallable<CacheEntry> {
                putLongSync(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中以boolean类型存储数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        fun putBooleanAsync(key: String, value: Boolean): Single<CacheEntry> {
            return Single.fromCallable<CacheEntry> {
                putBooleanSync(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中存储对象类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        fun putObjectAsync(key: String, value: Any): Single<CacheEntry> {
            return Single.fromCallable<CacheEntry> {
                putObjectSync(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中存储Int类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        fun putIntAsync(key: String, value: Int): Single<CacheEntry> {
            return Single.fromCallable<CacheEntry> {
                putIntSync(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中获取String类型缓存数据
         */
        fun getStringAsync(key: String): Single<String> {
            return Single.fromCallable<String> {
                getStringSync(key)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中获取缓存实体
         */
        fun getEntryAsync(key: String): Maybe<CacheEntry> {
            // Maybe is used because Single cannot carry null. A found entry arrives as success,
            // and a missing key completes empty.
            return Maybe.create<CacheEntry> {
                emitEntry(key, it)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中获取Long类型缓存数据
         */
        fun getLongAsync(key: String, default: Long = 0): Single<Long> {
            return Single.fromCallable<Long> {
                getLongSync(key, default)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中获取Int类型缓存数据
         */
        fun getIntAsync(key: String, default: Int = 0): Single<Int> {
            return Single.fromCallable<Int> {
                getIntSync(key, default)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中获取boolean类型缓存数据
         */
        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> {
            return Single.fromCallable<Boolean> {
                getBooleanSync(key, default)
            }.subscribeOn(ioScheduler)
        }

        /**
         * 在调度类中按指定的key删除缓存
         */
        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable<Boolean> {
                deleteSync(key)
            }.subscribeOn(ioScheduler)
        }
        
        /**
         * Returns RxJava's shared IO scheduler on each access; no scheduler is owned or shut down
         * here.
         */
        private val ioScheduler: Scheduler
            get() = Schedulers.io()
            
        /**
         * Private delegates that forward to CacheStore's synchronous methods. Unqualified names
         * inside this companion resolve to the outer object's members.
         */
        companion object {
            private fun putStringSync(key: String, value: String): CacheEntry {
                return putString(key, value)
            }
            
            private fun putLongSync(key: String, value: Long): CacheEntry {
                return putLong(key, value)
            }
            
            private fun putBooleanSync(key: String, value: Boolean): CacheEntry {
                return putBoolean(key, value)
            }
            
            private fun putObjectSync(key: String, value: Any): CacheEntry {
                return putObject(key, value)
            }
            
            private fun putIntSync(key: String, value: Int): CacheEntry {
                return putInt(key, value)
            }
            
            private fun deleteSync(key: String): Boolean {
                // Qualified so the call goes to the outer object's delete, not to RxCache's
                // delete, which has the same name.
                return CacheStore.delete(key)
            }
            
            private fun getStringSync(key: String): String {
                return getString(key)
            }
            
            private fun getIntSync(key: String, default: Int): Int {
                return getInt(key, default)
            }
            
            private fun getBooleanSync(key: String, default: Boolean): Boolean {
                return getBoolean(key, default)
            }
            
            private fun getLongSync(key: String, default: Long): Long {
                return getLong(key, default)
            }
            
            private fun emitEntry(key: String, emitter: MaybeEmitter<CacheEntry>) {
                val entry = getEntry(key)
                // Skips signalling when the subscriber has already disposed. Otherwise it emits
                // success with the entry, or completes when the key is absent.
                if (!emitter.isDisposed) {
                    if (entry != null) {
                        emitter.onSuccess(entry)
                    } else {
                        emitter.onComplete()
                    }
                }
            }
        }
    }
    
    /**
     * 协程缓存操作类
     * 用于 Kotlin 协程代码
     */
    class CoroutineCache {
        
        /**
         * Public so callers can launch their own work on the same IO dispatcher.
         */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job = Job()
        private val context = dispatcher + job
        private val scope = CoroutineScope(context)
        
        /**
         * 在协程中以Boolean类型存储数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        suspend fun putBooleanSuspend(key: String, value: Boolean): CacheEntry {
            // withContext suspends the caller while the blocking DAO work runs on the IO
            // dispatcher, then resumes it with the inserted entry. The other suspend methods in
            // this class work the same way.
            return withContext(context) {
                putBoolean(key, value)
            }
        }

        /**
         * 在协程中以Long类型存储数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        suspend fun putLongSuspend(key: String, value: Long): CacheEntry {
            return withContext(context) {
                putLong(key, value)
            }
        }

        /**
         * 在协程中存储对象类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        suspend fun putObjectSuspend(key: String, value: Any): CacheEntry {
            return withContext(context) {
                putObject(key, value)
            }
        }

        /**
         * 在协程中存储字符串类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        suspend fun putStringSuspend(key: String, value: String): CacheEntry {
            return withContext(context) {
                putString(key, value)
            }
        }

        /**
         * 在协程中存储Int类型数据
         * @param key 存储的key值
         * @param value 存储的数据
         */
        suspend fun putIntSuspend(key: String, value: Int): CacheEntry {
            return withContext(context) {
                putInt(key, value)
            }
        }

        /**
         * 在协程中获取String类型缓存数据
         */
        suspend fun getStringSuspend(key: String): String {
            return withContext(context) {
                getString(key)
            }
        }

        /**
         * 在协程中获取缓存实体
         */
        suspend fun getEntrySuspend(key: String): CacheEntry? {
            // A null from getEntry passes straight through, so callers check for absence
            // themselves.
            return withContext(context) {
                getEntry(key)
            }
        }
        
        /**
         * 在协程中获取Long类型缓存数据
         */
        suspend fun getLongSuspend(key: String, default: Long = 0): Long {
            return withContext(context) {
                getLong(key, default)
            }
        }
        
        /**
         * 在协程中获取Int类型缓存数据
         */
        suspend fun getIntSuspend(key: String, default: Int = 0): Int {
            return withContext(context) {
                getInt(key, default)
            }
        }
        
        /**
         * 在协程中获取boolean类型缓存数据
         */
        suspend fun getBooleanSuspend(key: String, default: Boolean = false): Boolean {
            return withContext(context) {
                getBoolean(key, default)
            }
        }
        
        /**
         * 在协程中删除缓存
         */
        suspend fun delete(key: String): Boolean {
            return withContext(context) {
                // Qualified because an unqualified delete inside this class would call this
                // suspend function again instead of CacheStore's delete.
                CacheStore.delete(key)
            }
        }
    }
}
