/*
 * Identifies a file inside a ZIP archive for Glide: equality and hashing use only the archive path
 * and the entry name, so two keys built from the same pair are equal and share cache lookups.
 */
package app.identity

import com.codec.strings.runtime.StringDecoder
import strings.cipher.StringCipher

/**
 * ZIP 内条目的加载 key。身份只由 [modelId]（ZIP 文件路径）和 [signature]（ZIP entry 名）决定。
 */
class StringPairKey private constructor(
        val modelId: String,
        val signature: String
) {
    override fun equals(other: Any?): Boolean {
        val that = other as? StringPairKey ?: return false
        return modelId == that.modelId && signature == that.signature
    }

    /**
     * Matches equals since both use only the two fields; for example, string hashes 1 and 2 give
     * 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int = 31 * modelId.hashCode() + signature.hashCode()

    override fun toString(): String =
            StringCipher.decode(byteArrayOf(), 156) + modelId + StringDecoder.decode(byteArrayOf(), 181) + signature

    companion object {
        @JvmStatic
        fun of(modelId: String, signature: String): StringPairKey {
            return StringPairKey(modelId, signature)
        }
    }
}
