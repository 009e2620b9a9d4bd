package app.data.repository

import app.pkg.receiver.PackageFilter

interface SyncClient {
    suspend fun checkExists(value: String, flag: Boolean): Int

    suspend fun fetchInfo(): PackageFilter?

    suspend fun queryCount(value: String): Int

    fun setProgress(progress: Int)
}
