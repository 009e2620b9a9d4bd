package app.common.lib.util.storage.kv

import app.cache.db.PrefsStore
import io.reactivex.rxjava3.core.Single

/** Keys of the SDK's stored values and their reads and writes as Rx singles, over PrefsStore. */
object CacheStore {

    @JvmStatic
    fun buildKey(vararg parts: String): String = parts.joinToString("_")

    @JvmStatic
    fun getRx(): RxStore = RxStore

    object RxStore {
        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { PrefsStore.getLong(key, defaultValue) }

        fun putLongRx(key: String, value: Long): Single<Long> = Single.fromCallable { PrefsStore.putLong(key, value) }
    }
}
