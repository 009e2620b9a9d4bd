package ad.config

import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.strings.codec.StringCipher
import com.text.secure.codec.StringDecoder

/**
 * Permission-flow configuration read from the remote config.
 */
data class PermissionSettings(

    @field:ConfigKey("showPrivacy")
    var privacyFlag: String? = StringDecoder.decode(byteArrayOf(), 130),

    @field:ConfigKey("showWallpaper")
    var wallpaperFlag: String? = StringCipher.decode(byteArrayOf(), 225),

    @field:ConfigKey("showPermission")
    var permissionFlag: String? = StringDecoder.decode(byteArrayOf(), 229),

    @field:ConfigKey("a")
    var typeA: String? = StringCipher.decode(byteArrayOf(), 252),

    @field:ConfigKey("b")
    var typeB: String? = StringDecoder.decode(byteArrayOf(), 157),

    @field:ConfigKey("permissionCtr")
    var permissionCounter: String = StringDecoder.decode(byteArrayOf(), 154),

    @field:ConfigKey("permissionTimeoutInit")
    var permissionTimeout: String? = null,

    @field:ConfigKey("maxPerSdk")
    var maxPerSdk: Int = 28,

    @field:ConfigKey("showWidget")
    var widgetFlag: String? = StringCipher.decode(byteArrayOf(), 239),

    @field:ConfigKey("nqdt")
    var networkQuality: String? = StringDecoder.decode(byteArrayOf(), 180)

) {
    /** Whether the showPermission flag holds the enabling value. */
    val isPermissionEnabled get() = permissionFlag == StringCipher.decode(byteArrayOf(), 207)

    /** Whether the "a" flag holds the enabling value. */
    val isTypeAEnabled get() = typeA == StringDecoder.decode(byteArrayOf(), 63)

    /** Whether the showPrivacy flag holds the enabling value. */
    val isPrivacyShown get() = privacyFlag == StringCipher.decode(byteArrayOf(), 3)

    /** Whether the showWallpaper flag holds the enabling value. */
    val isWallpaperEnabled get() = wallpaperFlag == StringCipher.decode(byteArrayOf(), 40)

    override fun toString(): String = buildString {
        append(StringCipher.decode(byteArrayOf(), 73)).append(privacyFlag)
        append(StringDecoder.decode(byteArrayOf(), 99)).append(wallpaperFlag)
        append(StringDecoder.decode(byteArrayOf(), 79)).append(permissionFlag)
        append(StringDecoder.decode(byteArrayOf(), 176)).append(typeA)
        append(StringDecoder.decode(byteArrayOf(), 164)).append(networkQuality)
        append(')')
    }

    /** Whether a permission step under [key] was seen before; the first check registers it. */
    fun isRegistered(key: String): Boolean = synchronized(registeredKeys) { !registeredKeys.add(key) }

    companion object {
        private val instance = PermissionSettings()
        private val registeredKeys = HashSet<String>()

        @JvmStatic
        fun getInstance(): PermissionSettings = instance
    }
}
