/*
 * Holds one grid cell's display data in immutable constructor properties, plus mutable per-cell
 * state and an optional extras map that is created on the first write. Callers store and read
 * extras by string key, and a read before any write returns null.
 */
package app.ui.banner.state

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.cache.observer.BiConsumer2
import app.common.text.codec.impl.ByteStringDecoder
import com.sdk.text.decode.StringDecoder

/**
 * Being a data class, equality and hashCode use only the constructor properties, so the body vars
 * and extras never affect them.
 */
data class GridCell(
    val type: Int,
    val title: String,
    val subtitle: String,
    val anchorView: View,
    val spanCount: Int,
    val tags: List<String>?,
    val summary: String,
    val footer: String,
    val thumbnail: Bitmap?
) {

    var parentViews: BiConsumer2<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null
    var state: Int = 0
    var cursor: Int = 0
    var pendingKey: String = ""

    private var extras: MutableMap<String, Any>? = null

    fun getExtra(key: String): Any? = extras?.get(key)

    fun putExtra(key: String, value: Any) {
        // The map is allocated only on the first put, so cells without extras never create one.
        val map = extras ?: HashMap<String, Any>().also { extras = it }
        // Putting an existing key replaces its earlier value.
        map[key] = value
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_ITEM = 3
        const val TYPE_FOOTER = 4

        @JvmField
        val ENCODED_KEY_1 = ByteStringDecoder.decode(byteArrayOf(), 127)
        @JvmField
        val ENCODED_KEY_2 = ByteStringDecoder.decode(byteArrayOf(), 243)
        @JvmField
        val ENCODED_KEY_3 = StringDecoder.decode(byteArrayOf(), 161)
        @JvmField
        val ENCODED_KEY_4 = ByteStringDecoder.decode(byteArrayOf(), 80)
        @JvmField
        val ENCODED_KEY_5 = ByteStringDecoder.decode(byteArrayOf(), 103)
        @JvmField
        val ENCODED_KEY_6 = ByteStringDecoder.decode(byteArrayOf(), 182)
        @JvmField
        val ENCODED_KEY_7 = StringDecoder.decode(byteArrayOf(), 166)
        @JvmField
        val ENCODED_KEY_8 = StringDecoder.decode(byteArrayOf(), 166)
        @JvmField
        val ENCODED_KEY_9 = StringDecoder.decode(byteArrayOf(), 144)
    }
}
