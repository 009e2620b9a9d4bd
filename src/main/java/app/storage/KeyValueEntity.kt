package app.storage

import androidx.room.Entity
import ad.text.codec.TextDecoder
import ad.text.format.StringBuilderDecoder

@Entity(tableName = "kvlite")
class KeyValueEntity {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is KeyValueEntity) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        val buff = StringBuilder()
        StringBuilderDecoder.appendString(byteArrayOf(), 27, buff, null)
        StringBuilderDecoder.appendString(byteArrayOf(), 214, buff, null)
        StringBuilderDecoder.appendInt(byteArrayOf(), 7, buff, 0)
        StringBuilderDecoder.appendLong(byteArrayOf(), 151, buff, 0L)
        StringBuilderDecoder.appendLongValue(byteArrayOf(), 242, buff, 0L)
        return buff.append(TextDecoder.decode(byteArrayOf(), 84)).append(0L).append(')').toString()
    }
}
