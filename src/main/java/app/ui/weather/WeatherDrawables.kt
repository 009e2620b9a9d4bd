/*
 * Loads a drawable from the application's resources with no theme and sets its alpha, where the
 * default 255 means fully opaque. It returns null when no drawable is found.
 */
package app.ui.weather

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.state.AppState

object WeatherDrawables {
    fun loadDrawable(resId: Int, alpha: Int = 255): Drawable? {
        val context = AppState.application
        val drawable = ResourcesCompat.getDrawable(context.resources, resId, null)
        drawable?.alpha = alpha
        return drawable
    }
}
