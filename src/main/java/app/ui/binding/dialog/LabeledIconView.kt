package app.ui.binding.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A tab's view: its icon above its label; both follow the tab's selected state.
 */
class LabeledIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isDuplicateParentStateEnabled = true
        icon.isDuplicateParentStateEnabled = true
        label.isDuplicateParentStateEnabled = true
        addView(icon)
        addView(label)
    }

    fun setTextColors(@ColorRes colorRes: Int) {
        label.setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }

    fun setTextSize(px: Float) {
        if (px > 0) label.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

    fun setImageResource(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }
}
