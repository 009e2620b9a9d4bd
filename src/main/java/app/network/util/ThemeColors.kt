/*
 * Turns theme attributes into colors. Each color getter checks an attribute through
 * resolveAttrResourceId. If the attribute resolves, the getter loads the color of the themeColor
 * resource; otherwise it parses a decoded fallback color string. getDefaultColorRes returns a
 * resource id instead of a color.
 */
package app.network.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.shared.strings.codec.StringDecoder
import com.dlsj.hojjdt.R
import app.text.decoding.internal.impl.Decoder

object ThemeColors {
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        // accentColorSource only works as a switch. If it resolves to any resource, the color
        // still comes from themeColor.
        return if (resolveAttrResourceId(context, com.dlsj.hojjdt.R.attr.accentColorSource) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.themeColor))
        else
            Color.parseColor(Decoder.decode(byteArrayOf(), 80))
    }

    @JvmStatic
    fun getDefaultColorRes(context: Context): Int {
        // takeIf turns a 0 id into null so the elvis falls back. For example, a theme with no
        // themeColor yields R.color.default_theme_color.
        return resolveAttrResourceId(context, R.attr.themeColor).takeIf { it != 0 }
            ?: R.color.default_theme_color
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        return if (resolveAttrResourceId(context, R.attr.themeColor) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.themeColor))
        else
            Color.parseColor(Decoder.decode(byteArrayOf(), 169))
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        // As with the accent color, secondaryColorSource only decides the branch; the color itself
        // comes from themeColor.
        return if (resolveAttrResourceId(context, R.attr.secondaryColorSource) != 0)
            ContextCompat.getColor(context, resolveAttrResourceId(context, R.attr.themeColor))
        else
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 194))
    }

    // Resource id the theme attribute points to, or 0 when it has none.
    @JvmStatic
    fun resolveAttrResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // Passing true follows references to the final resource. The Boolean result is ignored, so
        // an unresolved attribute leaves the new TypedValue's resourceId at 0.
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
