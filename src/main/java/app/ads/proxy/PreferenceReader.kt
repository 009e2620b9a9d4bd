package app.ads.proxy

import android.content.Context
import app.crypto.aes.AppContextHolder
import app.network.util.MetaDataReader
import java.util.concurrent.Callable

/**
 * Reads a string from application metadata, falling back to [defaultValue] when none is found.
 */
open class PreferenceReader(
    private val context: Context = AppContextHolder.getContext(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {
    override fun call(): String {
        return MetaDataReader.readMetaData(context, key, defaultValue) ?: defaultValue
    }
}
