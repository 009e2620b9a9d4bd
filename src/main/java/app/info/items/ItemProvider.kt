package app.info.items

import android.app.ActivityManager
import android.content.Context

/** The debug panel's list of this app's running processes: one (package, process name) pair per package. */
object ItemProvider {

    fun buildItems(context: Context): List<Pair<String, String>> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return emptyList()
        val items = ArrayList<Pair<String, String>>()
        for (process in manager.runningAppProcesses.orEmpty()) {
            for (pkg in process.pkgList.orEmpty()) {
                items.add(pkg to process.processName)
            }
        }
        return items
    }
}
