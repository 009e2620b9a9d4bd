package app.view.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A plain rectangle of one colour with rounded corners (the dialog background of BaseDialogFragment2). */
class RoundedDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
