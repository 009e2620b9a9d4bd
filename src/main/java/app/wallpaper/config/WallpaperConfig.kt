/*
 * Holds one wallpaper entry from JSON keys wallpaperUrl, wallpaperText, type, value and category;
 * every constructor default is an empty string.
 */
package app.wallpaper.config

import com.strings.protection.runtime.StringDecoder
import app.support.strings.decode.core.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey

data class WallpaperConfig(

    @ConfigKey("wallpaperUrl")
    var wallpaperUrl: String = "",

    @ConfigKey("wallpaperText")
    var wallpaperText: String = "",

    @ConfigKey("type")
    var type: String = "",

    @ConfigKey("value")
    var wallpaperValue: String = "",

    @ConfigKey("category")
    var wallpaperCategory: String = "",

    ) {
    override fun toString(): String {

        // Labels before each field come from StringDecoder.decode, except the one before type,
        // which uses Decoder.decode; category and the closing parenthesis are added on the next
        // line.
        val prefix = StringDecoder.decode(byteArrayOf(), 117) +wallpaperUrl + StringDecoder.decode(byteArrayOf(), 228) +wallpaperText + Decoder.decode(byteArrayOf(), 67) +type + StringDecoder.decode(byteArrayOf(), 2) +wallpaperValue + StringDecoder.decode(byteArrayOf(), 106)
        return prefix + wallpaperCategory + ")"
    }
}
