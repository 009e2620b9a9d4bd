/*
 * Room entity for table kvlite: one row per key, stored in column keys, with a nullable string
 * slot, int, long and boolean slots, and two long timestamps. toString builds its text by passing
 * one StringBuilder through a series of StringBuilderDecoder calls.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ad.text.codec.TextDecoder
import ad.text.format.StringBuilderDecoder

@Entity(tableName = "kvlite")
class KeyValueEntity(@PrimaryKey @ColumnInfo(name = "keys") var key: String = "") {
    var stringValue: String? = null
    var intValue: Int = 0
    var longValue: Long = 0L
    var booleanValue: Boolean = false
    var createTime: Long = 0L
    var updateTime: Long = 0L

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is KeyValueEntity) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        // Each append writes into buff in call order, and the returned text ends with 0 and ')'.
        val buff = StringBuilder()
        StringBuilderDecoder.appendString(byteArrayOf(), 27, buff, null)
        StringBuilderDecoder.appendString(byteArrayOf(), 214, buff, null)
        StringBuilderDecoder.appendInt(byteArrayOf(), 7, buff, 0)
        StringBuilderDecoder.appendLong(byteArrayOf(), 151, buff, 0L)
        StringBuilderDecoder.appendLongValue(byteArrayOf(), 242, buff, 0L)
        return buff.append(TextDecoder.decode(byteArrayOf(), 84)).append(0L).append(')').toString()
    }
}
