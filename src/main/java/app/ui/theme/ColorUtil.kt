/*
 * Resolve a color resource to a color int using the caller's theme; a fragment not attached to an
 * activity passes a null theme.
 */
package app.ui.theme

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
@ColorInt
fun Fragment.getColor(@ColorRes colorId: Int) : Int =
    resources.getColor(colorId, activity?.theme)


@Suppress("DEPRECATION")
@ColorInt
fun Activity.getColor(@ColorRes colorId: Int) : Int =
    resources.getColor(colorId, theme)
