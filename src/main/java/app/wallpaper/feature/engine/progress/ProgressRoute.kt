package app.wallpaper.feature.engine.progress

import com.alibaba.android.arouter.facade.template.IProvider

/** A route, looked up through RouteStore, that shows its progress while the app's wallpaper is on screen. */
interface ProgressRoute : IProvider {
    fun setProgressVisible(visible: Boolean)
}
