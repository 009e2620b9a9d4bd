/*
 * Base dialog whose subclass builds the content view once, during construction. Showing it sets
 * the window width, and optionally the height, as fractions of the display size; plain show() uses
 * three quarters of the width and keeps the default height.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.common.util.strings.StringDecoder
import com.dlsj.hojjdt.R

abstract class FullWidthDialog(context: Context)
    : Dialog(context, R.style.ye6) {

    private val windowManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 3)) as WindowManager
    private val display: Display = windowManager.defaultDisplay

    var inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // This runs in the base init block, before a subclass's own property initializers, so
        // createContentView must not rely on them; a null result throws here.
        val rootView = createContentView()!!

        setContentView(rootView)
    }

    override fun show() {
        showSized(HEIGHT_RATIO, WIDTH_RATIO)
    }

    // Sizes the window as fractions of the display; a height ratio of 0 keeps the default height.
    fun showSized(heightRatio: Float, widthRatio: Float) {
        super.show()
        val windowParams: WindowManager.LayoutParams = window!!.attributes
        // For example, a display 1080 pixels wide with a ratio of 0.75 gives a width of 810.
        windowParams.width = (display.width * widthRatio).toInt()
        if (heightRatio != 0f) {
            windowParams.height = (display.height * heightRatio).toInt()
        }
        // The edited attributes are assigned back so the window applies the new size.
        window!!.attributes = windowParams
    }

    abstract fun createContentView(): View?

    companion object {
        private const val HEIGHT_RATIO = 0f
        private const val WIDTH_RATIO = .75f

    }
}
