/*
 * Holds a toast's label, two color ints, enabled and visible flags, and message, each mutable with
 * a default.
 */
package app.ui.config

import android.graphics.Color
import androidx.annotation.ColorInt

data class ToastConfig(
  var label: String = "",
  @ColorInt var primaryColor: Int = Color.WHITE,
  @ColorInt var secondaryColor: Int = Color.TRANSPARENT,
  var enabled: Boolean = true,
  var visible: Boolean = true,
  var message: String = ""
)
