package ad.floating.manager

import android.app.Activity
import floatwindow.util.ViewUtils

/**
 * The floating popups on screen, one controller per tag (the tag its container carries).
 * register() refuses a tag that already has one; remove() takes the popup off the window.
 */
object AdCache {
    private val controllers = HashMap<String, PopupController>()

    fun register(activity: Activity, options: PopupOptions): Boolean {
        val key = ViewUtils.nonEmptyOrDefault(options.tag)
        if (controllers.containsKey(key)) {
            return false
        }
        controllers[key] = PopupController(activity, options)
        return true
    }

    /** The popups made over this activity that are not on screen. */
    fun controllersOf(activity: Activity): List<PopupController> =
        controllers.values.filter { it.context === activity && !it.options.shown }

    fun get(tag: String?): PopupController? = controllers[ViewUtils.nonEmptyOrDefault(tag)]

    fun remove(tag: String?) {
        controllers.remove(ViewUtils.nonEmptyOrDefault(tag))?.dismiss()
    }
}
