/*
 * Keeps a single long value in the default MMKV instance through one lazily created shared object,
 * and putLong and getLong each pass a decoded key.
 */
package app.lifecycle

import app.util.text.codec.strings.StringDecoder
import com.base.text.codec.TextDecoder
import com.tencent.mmkv.MMKV

class MmkvLongStore private constructor() {

    /**
     * This throws if defaultMMKV returns null.
     */
    private val mmkv = MMKV.defaultMMKV()!!

    fun putLong(timestamp: Long) {
        mmkv.oooo0OO(StringDecoder.decode(byteArrayOf(), 31), timestamp)
    }

    fun getLong(): Long {
        return mmkv.o00o00(TextDecoder.decode(byteArrayOf(), 52), 0L)
    }

    companion object {
        private val instanceLazy = lazy { MmkvLongStore() }

        val instance: MmkvLongStore get() = instanceLazy.value
    }
}
