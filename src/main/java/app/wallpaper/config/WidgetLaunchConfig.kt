/*
 * Carries a widget style and launch settings from JSON keys widget_style, laun_max and laun_rate;
 * constructor defaults are an empty style, launchMax 0 and launchRate 100.
 */
package app.wallpaper.config

import com.strings.protection.runtime.StringDecoder
import app.support.strings.decode.core.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey

data class WidgetLaunchConfig(

    @ConfigKey("widget_style")
    var widgetStyle: String = "",

    @ConfigKey("laun_max")
    var launchMax: Int = 0,

    @ConfigKey("laun_rate")
    var launchRate: Int = 100
) {

    override fun toString(): String {
        // Alternates decoded labels with the three field values in declaration order, ending with
        // a closing parenthesis.
        return Decoder.decode(byteArrayOf(), 72) +
                widgetStyle +
                StringDecoder.decode(byteArrayOf(), 154) +
                launchMax +
                Decoder.decode(byteArrayOf(), 141) +
                launchRate +
                ")"
    }
}
