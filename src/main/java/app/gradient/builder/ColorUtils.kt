/*
 * Turns color strings into color ints, falling back to defaultColor for null, empty or unparseable
 * input.
 */
package app.gradient.builder

import android.app.Application
import android.graphics.Color

object ColorUtils {

    lateinit var application: Application

    fun parseColor(colorAttr: String?, defaultColor: Int = 0): Int {
        if (colorAttr == null || colorAttr.isEmpty()) {
            return defaultColor
        }

        return try {
            Color.parseColor(colorAttr.trim())
        } catch (e: Exception) {
            // Whitespace-only text passes the empty check, trims to nothing and falls back here.
            e.printStackTrace()

            defaultColor
        }
    }

}
