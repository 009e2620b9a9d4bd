package app.core

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import app.sdk.core.main.callback.RecentsListener
import java.util.concurrent.CopyOnWriteArrayList

/** Takes the app's tasks out of (or puts them back in) the recent-apps list and tells its listeners. */
class RecentsController {
    private val listeners = CopyOnWriteArrayList<RecentsListener>()

    fun addListener(listener: RecentsListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: RecentsListener) {
        listeners.remove(listener)
    }

    fun applyExcludeFromRecents(activity: Activity, exclude: Boolean) {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.appTasks.forEach { it.setExcludeFromRecents(exclude) }
        listeners.forEach { it.onExcludeChanged(exclude) }
    }
}
