package app.ui.core.theme

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours of the app's theme. */
object AdManager {
    /** An activity's background colour: the colour resource given. */
    @JvmStatic
    fun getActivityColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
