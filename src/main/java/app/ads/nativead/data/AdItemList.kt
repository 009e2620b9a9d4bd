/*
 * Holds a list of TypeDescriptor entries and answers lookups on them. A field selector picks name,
 * type or suffix from each entry, and findItem returns the first entry whose selected field equals
 * a key. The isItem queries then classify that entry by comparing its type with decoded constants.
 * The collect methods gather selected field values in first-seen order, with duplicates dropped.
 */
package app.ads.nativead.data

import com.shared.text.codec.StringDecoder
import app.common.text.codec.impl.Decoder

data class AdItemList(val items: List<TypeDescriptor>) {
    companion object {
        // Field selectors understood by getField
        const val FIELD_NAME = 0
        const val FIELD_TYPE = 1
        const val FIELD_VALUE = 2
    }

    /**
     * Linear scan that returns the first match, so later entries with the same field value are
     * never reached here; returns null when the list is empty or nothing matches.
     */
    fun findItem(key: String, fieldIndex: Int): TypeDescriptor? {
        return items.find { getField(it, fieldIndex) == key }
    }

    fun collectValues(key: String, keyFieldIndex: Int, valueFieldIndex: Int): List<String> {
        // LinkedHashSet keeps first-insertion order while dropping repeats, e.g. matching suffixes
        // a, b, a yield [a, b]; an empty list or no match yields an empty list.
        val values = LinkedHashSet<String>()
        items.forEach { ad ->
            if (getField(ad, keyFieldIndex) == key) {
                values.add(getField(ad, valueFieldIndex))
            }
        }
        return values.toList()
    }

    fun collectFieldValues(fieldIndex: Int): List<String> {
        val values = LinkedHashSet<String>()
        items.forEach { ad -> values.add(getField(ad, fieldIndex)) }
        return values.toList()
    }

    fun isItemText(key: String, fieldIndex: Int): Boolean {
        // False when no entry matches the key, the same as in the sibling isItem queries; a match
        // is then judged only by its type field.
        return findItem(key, fieldIndex)?.let { isTextItem(it) } ?: false
    }

    fun isItemIcon(key: String, fieldIndex: Int): Boolean {
        return findItem(key, fieldIndex)?.let { isIconItem(it) } ?: false
    }

    fun isItemAction(key: String, fieldIndex: Int): Boolean {
        return findItem(key, fieldIndex)?.let { isLinkItem(it) } ?: false
    }

    fun isItemOfSubtype(key: String, fieldIndex: Int): Boolean {
        return findItem(key, fieldIndex)?.let { isTypeSupported(it) } ?: false
    }

    fun isItemVideo(key: String, fieldIndex: Int): Boolean {
        return findItem(key, fieldIndex)?.let { isVideoItem(it) } ?: false
    }

    /**
     * Any selector other than the three constants, such as 7 or -1, falls back to the name rather
     * than failing.
     */
    fun getField(ad: TypeDescriptor, fieldIndex: Int): String = when (fieldIndex) {
        FIELD_NAME -> ad.name
        FIELD_TYPE -> ad.type
        FIELD_VALUE -> ad.suffix
        else -> ad.name
    }

    fun isTypeSupported(ad: TypeDescriptor): Boolean = isHtmlType(ad.type)

    fun isTextItem(ad: TypeDescriptor): Boolean = isTextType(ad.type)

    fun isIconItem(ad: TypeDescriptor): Boolean = isIconType(ad.type)

    fun isVideoItem(ad: TypeDescriptor): Boolean = isVideoType(ad.type)

    fun isLinkItem(ad: TypeDescriptor): Boolean = isLinkType(ad.type)

    fun isHtmlType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 217)

    fun isTextType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 226)

    fun isIconType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 253)

    fun isVideoType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 65)

    /**
     * Accepts either of two constants, each produced by a different decoder.
     */
    fun isLinkType(type: String): Boolean =
        type == StringDecoder.decode(byteArrayOf(), 208) || type == Decoder.decode(byteArrayOf(), 91)
}
