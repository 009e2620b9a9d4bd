package app.cache.db

/** A cached page: its address, type, expiry, where its bytes lie in the blob and for how long it is kept (PageDaoImpl's row). */
data class CacheEntry(
    var url: String?,
    var mime: String?,
    var expires: Int,
    var blobOffset: Long,
    var blobLength: Long,
    var expiryPeriod: Long
)
