package app.window.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Sets up an activity's status bar: see-through over full-screen content, else black at the given alpha. */
class StatusBar private constructor(private val activity: Activity) {
    private var fullScreen = false
    private var alpha = 0f

    fun statusBarAlpha(fullScreen: Boolean, alpha: Float): StatusBar {
        this.fullScreen = fullScreen
        this.alpha = alpha
        return this
    }

    fun setup() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (fullScreen) {
            window.statusBarColor = Color.TRANSPARENT
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.statusBarColor = Color.argb((alpha * 255).toInt(), 0, 0, 0)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): StatusBar = StatusBar(activity)
    }
}
