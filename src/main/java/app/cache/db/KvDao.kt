/*
 * Room data access for key-value rows in the kvlite table: plain insert, update, delete, bulk and
 * count calls, plus upsert, which stamps times and looks a row up by key inside one transaction
 * before choosing update or insert. upsertAll sends each item through upsert within one outer
 * transaction and returns the same list.
 */
package app.cache.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.storage.KeyValueEntity as KvEntity

@Dao
abstract class KvDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(kv: KvEntity)

    @Update
    abstract fun update(kv: KvEntity)

    @Delete
    abstract fun delete(kv: KvEntity): Int

    @Transaction
    open fun upsert(kv: KvEntity): KvEntity {
        val now = System.currentTimeMillis()
        if (kv.createTime == 0L) kv.createTime = now
        if (kv.updateTime == 0L) kv.updateTime = now
        val exists = findByKey(kv.key)
        if (exists != null) {
            kv.createTime = exists.createTime
            update(kv)
        } else {
            insert(kv)
        }
        return kv
    }

    @Transaction
    open fun upsertAll(list: List<KvEntity>) = list.also { it.forEach(::upsert) }

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvEntity?

    @Update
    abstract fun updateAll(list: List<KvEntity>): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<KvEntity>)

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
