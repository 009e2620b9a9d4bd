package app.cache.observer

import app.security.builders.codec.BuilderDecoder
import app.security.strings.codec.core.TextDecoder
import com.stringguard.runtime.decode.StringDecoder

/**
 * Holds a type code, an optional key and an optional value.
 */
data class StoredValue<T>(
    var version: Int,
    var key: String? = null,
    var value: T? = null
) {
    fun isDefaultType(): Boolean = version == TYPE_DEFAULT

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 238)).append(version)
            .append(TextDecoder.decode(byteArrayOf(), 7)).append(key)
            .append(TextDecoder.decode(byteArrayOf(), 139)).append(value)
        return BuilderDecoder.finish(byteArrayOf(), 114, builder)
    }
    
    companion object {
        /**
         * Gets the default type code.
         */
        fun getDefaultType(): Int = TYPE_DEFAULT
        
        /**
         * Gets the valid type code.
         */
        fun getValidType(): Int = TYPE_VALID
        
        /**
         * Creates a new StoredValue with the given type code and key and no value.
         */
        fun <T> create(
            version: Int = TYPE_VALID,
            key: String? = TextDecoder.decode(byteArrayOf(), 171)
        ): StoredValue<T> {
            return StoredValue(version, key, null)
        }
        
        /** Creates a new StoredValue with the default type code, the given message as its key and no value. */
        fun <T> createDefault(message: String?): StoredValue<T> = StoredValue(TYPE_DEFAULT, message, null)

        /** A failed result: the default type code with the message as its key. */
        fun <T> error(message: String?): StoredValue<T> = createDefault(message)

        /**
         * Creates a new StoredValue with the default type code and the given value.
         */
        fun <T> withValue(value: T?): StoredValue<T> {
            return StoredValue(TYPE_DEFAULT, StringDecoder.decode(byteArrayOf(), 224), value)
        }
        
        private val TYPE_DEFAULT = 0
        private val TYPE_VALID = 1
    }
}
