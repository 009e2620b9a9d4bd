package app.databinding.main2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Refreshes the app's home-screen widgets: asks each placed widget of the app's providers to redraw. Keeps the entries that the start-up modules register. */
class WidgetUpdater private constructor() {
    val entries: MutableList<Any> = ArrayList()

    fun register(entry: Any): WidgetUpdater {
        entries.add(entry)
        return this
    }

    /** Refreshes the widgets of the provider named [name] (its class's simple name), then runs [done]. */
    fun update(name: String, context: Context, done: Runnable?) {
        refresh(context, done) { it.className.substringAfterLast('.') == name }
    }

    fun updateAll(context: Context, done: Runnable?) {
        refresh(context, done) { true }
    }

    private fun refresh(context: Context, done: Runnable?, match: (ComponentName) -> Boolean) {
        val manager = AppWidgetManager.getInstance(context)
        if (manager != null) {
            for (info in manager.getInstalledProvidersForPackage(context.packageName, null)) {
                if (!match(info.provider)) continue
                val ids = manager.getAppWidgetIds(info.provider)
                if (ids.isEmpty()) continue
                context.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                )
            }
        }
        done?.run()
    }

    companion object {
        @JvmStatic
        val instance: WidgetUpdater by lazy { WidgetUpdater() }
    }
}
