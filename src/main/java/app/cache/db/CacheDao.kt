package app.cache.db

/** The page cache's DAO (PageDaoImpl), of KvDao's shape over CacheEntry rows keyed by their address. */
abstract class CacheDao {

    abstract fun insert(entry: CacheEntry)

    abstract fun update(entry: CacheEntry)

    abstract fun delete(entry: CacheEntry): Int

    open fun saveAndReturn(entry: CacheEntry): CacheEntry {
        if (findByKey(entry.url) != null) update(entry) else insert(entry)
        return entry
    }

    open fun saveAll(entry: List<CacheEntry>): List<CacheEntry> = entry.also { it.forEach(::saveAndReturn) }

    abstract fun findByKey(key: String?): CacheEntry?

    abstract fun updateAll(entry: List<CacheEntry>): Int

    abstract fun insertAll(entry: List<CacheEntry>)

    abstract fun count(): Int
}
