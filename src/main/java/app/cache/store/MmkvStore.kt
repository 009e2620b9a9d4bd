/*
 * Writes an AlmanacDay as Gson JSON into the default MMKV instance, under the caller's key with a
 * decoded prefix in front.
 */
package app.cache.store

import app.almanac.model.AlmanacDay
import app.common.util.text.codec.Decoder
import com.guard.text.codec.StringDecoder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvStore {

    /**
     * Created on first use rather than when the object loads.
     */
    val mmkv by lazy { MMKV.defaultMMKV() }

    private val TAG = StringDecoder.decode(byteArrayOf(), 201)

    // Stores the day as JSON under a prefixed key.
    fun saveResponse(key: String, day: AlmanacDay) {
        mmkv.o0ooO00o("${Decoder.decode(byteArrayOf(), 51)}$key", Gson().toJson(day))
    }
}
