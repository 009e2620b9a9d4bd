package app.net.result

import app.cache.store.MmkvStore
import app.almanac.model.AlmanacDay
import com.google.gson.Gson
import app.common.util.text.codec.Decoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the value cached in MMKV for [key] when present and parseable,
 * otherwise the result of a request made through [dataSource].
 */
class CachedFetcher(private val key: String, private val dataSource: RequestSender) {

    fun fetch(): Flow<NetResult<AlmanacDay>> = flow {
        val prefix = Decoder.decode(byteArrayOf(), 51)
        
        val mmkv = MmkvStore.mmkv
        val cachedJson = mmkv.ooOO00o(prefix + key, "")
        val cachedData = if (cachedJson.isNotEmpty()) {
            try { Gson().fromJson(cachedJson, AlmanacDay::class.java) } catch (e: java.lang.Exception) { null }
        } else {
            null
        }

        if (cachedData != null) {
            emit(NetResult.Success(cachedData))
        } else {
            val result = dataSource.sendRequest(key)
            emit(result)
        }
    }
}
