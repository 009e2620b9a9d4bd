/*
 * Wraps the default MMKV store in typed accessors for boolean flags and long counters, which
 * callers reach through one lazily built shared instance. Every read or write decodes its key
 * afresh with TextDecoder or StringDecoder and hands it straight to MMKV, so this class keeps no
 * values of its own. Reads fall back to false or 0 when the key holds nothing.
 */
package app.settings2

import app.common.strings.codec.impl.TextDecoder
import com.strings.codec.util.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * Boolean flags and long values kept in the default MMKV instance.
 * The storage keys are decoded at runtime.
 */
class SettingsStore private constructor() {

    /**
     * This is resolved once, when the shared instance is first built, and MMKV has to be
     * initialized by then.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    val flagA: Boolean get() = mmkv.decodeBool(TextDecoder.decode(byteArrayOf(), 25), false)

    var flagB: Boolean
        get() = mmkv.decodeBool(TextDecoder.decode(byteArrayOf(), 66), false)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 49), v) }

    fun setFlagC(v: Boolean) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 220), v) }

    val flagD: Boolean get() = mmkv.decodeBool(TextDecoder.decode(byteArrayOf(), 238), false)
    fun setFlagE(v: Boolean) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 232), v) }

    var counterA: Long
        get() = mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 63), 0)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 42), v) }

    var counterB: Long
        get() = mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 45), 0)
        set(v) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 150), v) }

    var counterC: Long
        get() = mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 230), 0)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 107), v) }

    fun setFlagF(v: Boolean) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 185), v) }

    var counterD: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 90), 0)
        set(v) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 35), v) }

    /**
     * The read and the write decode the same arguments, so a value set here is what the next get
     * returns.
     */
    var flagG: Boolean
        get() = mmkv.decodeBool(TextDecoder.decode(byteArrayOf(), 89), false)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 89), v) }

    var counterE: Long
        get() = mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 85), 0)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 153), v) }

    var counterF: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 201), 0)
        set(v) { mmkv.encode(TextDecoder.decode(byteArrayOf(), 238), v) }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still build
         * only one SettingsStore.
         */
        private val lazyInstance = lazy { SettingsStore() }
        val instance: SettingsStore get() = lazyInstance.value
    }
}
