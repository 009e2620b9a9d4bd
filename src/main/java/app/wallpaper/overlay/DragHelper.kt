package app.wallpaper.overlay

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.hypot

/** Follows a touch on the wallpaper and runs [onDragEnd] when the finger lifts after moving past the touch slop. */
object DragHelper {
    private var downX = 0f
    private var downY = 0f

    fun handleTouch(event: MotionEvent, context: Context, onDragEnd: () -> Unit) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (hypot(event.x - downX, event.y - downY) > slop) onDragEnd()
            }
        }
    }
}
