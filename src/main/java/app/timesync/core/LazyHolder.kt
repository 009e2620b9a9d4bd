/*
 * Holds a lazily computed value: reading value returns the cached result, or calls the subclass's
 * compute() under a lock and stores it. Setting the cache to null makes the next read compute
 * again.
 */
package app.timesync.core

import com.strings.codec.core.StringDecoder

/**
 * 线程安全的懒加载持有者
 */
abstract class LazyHolder<T> {

    companion object {
        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), 53)
    }

    /**
     * Volatile so that a result stored under the lock or through a setter is seen by reads that
     * skip the lock.
     */
    @Volatile
    private var cachedValue: T? = null

    private val lock = Any()

    // 未缓存时在锁内计算并保存
    val value: T
        get() {
            val existing = cachedValue
            if (existing != null) return existing
            return synchronized(lock) {
                val computed = compute()
                cachedValue = computed
                computed
            }
        }

    /**
     * 获取已缓存的值（可能为 null）
     */
    fun getCachedValue(): T? = cachedValue

    /**
     * 设置缓存值
     */
    fun setCachedValue(value: T?) {
        cachedValue = value
    }

    /**
     * 直接设置缓存值
     */
    fun setCachedValueDirect(value: T?) {
        cachedValue = value
    }

    /**
     * 计算方法（子类实现）
     */
    abstract fun compute(): T
}
