/*
 * Represents an app identity keyed by a tag, an ApplicationInfo or an alias, each set by its own
 * factory while the other two keep their defaults. Equality and hashing cover all three fields
 * together.
 */
package app.identity

import android.content.pm.ApplicationInfo
import com.guard.text.codec.StringDecoder
import app.strings.builder.codec.BuilderDecoder

/**
 * The private constructor leaves the companion factories as the only way to create instances.
 */
class AppIdentity private constructor() {
    @Transient
    var tag: String = ""

    @Transient
    var appInfo: ApplicationInfo? = null

    @Transient
    var alias: String = ""

    companion object {
        @JvmStatic
        fun ofTag(tag: String) = AppIdentity().apply {
            this.tag = tag
        }

        @JvmStatic
        fun ofAppInfo(appInfo: ApplicationInfo) = AppIdentity().apply {
            this.appInfo = appInfo
        }

        @JvmStatic
        fun ofAlias(alias: String) = AppIdentity().apply {
            this.alias = alias
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppIdentity

        if (tag != other.tag) return false
        if (appInfo != other.appInfo) return false
        if (alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // A null appInfo adds 0, which keeps hashCode consistent with equals when both sides have
        // null appInfo.
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            // Decoded text is placed between the field values, and a null packageName is appended
            // as the text null.
            append(StringDecoder.decode(byteArrayOf(), 61))
            append(tag)
            append(StringDecoder.decode(byteArrayOf(), 23))
            append(appInfo?.packageName)
            append(StringDecoder.decode(byteArrayOf(), 71))
            append(alias)
        }
        // The decoder appends the closing part and builds the final text
        return BuilderDecoder.finish(byteArrayOf(), 194, builder)
    }
}
