package app.databinding5

import android.app.Application
import android.content.Context
import app.base.core.AppContext
import app.screen.state.Analytics

/** Whether the app's live wallpaper is set, and whether its preview is on screen (the user deciding to set it). */
object WallpaperStatus {
    @Volatile
    var isActive = false
        private set

    @Volatile
    var isChecking = false
        private set

    /** An engine's surface came up: outside the preview that means the wallpaper is set. */
    fun markActive(preview: Boolean) {
        if (!preview) isActive = true
    }

    /** A surface went away (the preview closed, or the wallpaper was replaced): ask the system again. */
    fun refreshStatus(context: Context) {
        isActive = isWallpaperSetByApp(context)
    }

    fun setChecking(visible: Boolean, preview: Boolean) {
        isChecking = visible && preview
    }

    fun isWallpaperSetByApp(context: Context): Boolean = Analytics.isOwnLiveWallpaper(context)

    /** The app, whose inflater the preview popups use. */
    fun getApplication(): Application = AppContext.getApplication()
}
