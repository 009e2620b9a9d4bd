package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.wallpaper.config.ActionItem
import app.wallpaper.config.RemoteConfig
import appwidget.pin.PinWidgetManager
import com.app.link.ui.DeepLinkActivity
import com.app.startup.activity.SessionManager
import com.dlsj.hojjdt.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home-screen widget as the launcher drives it: a pin request, an update of two placed widgets that shows the
// session's wallpaper entry and opens it on a tap, and the removal told to the pin manager's broadcaster.
@RunWith(RobolectricTestRunner::class)
class WallpaperWidgetTest {
    @Test
    fun pinnedWidgetsShowTheSessionsEntryAndTheirRemovalIsTold() {
        val app = RuntimeEnvironment.getApplication()
        val widget = ComponentName(app, WallpaperWidget::class.java)
        val manager = AppWidgetManager.getInstance(app)
        val removed = mutableListOf<String>()
        val listener = object : PinWidgetManager.PinListener {
            override fun onSuccess(key: String) {}
            override fun onFailure(key: String) { removed += key }
            override fun onError(message: String) {}
            override fun onInfo(message: String) {}
        }
        SessionManager.getInstance().config = Gson().fromJson("{}", RemoteConfig::class.java)
            .apply { listOne = listOf(ActionItem(id = "w1", label = "Sea at dusk")) }
        PinWidgetManager.instance.addListener(listener)
        try {
            shadowOf(manager).setRequestPinAppWidgetSupported(true)
            WallpaperWidgetProvider().bindActivity(Robolectric.buildActivity(Activity::class.java).get())
            val pinned = manager.getAppWidgetIds(widget).single()
            shadowOf(manager).bindAppWidgetId(pinned + 1, widget)

            val ids = intArrayOf(pinned, pinned + 1)
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
            shadowOf(Looper.getMainLooper()).idle()
            for (id in ids) {
                assertEquals("Sea at dusk", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.widget_label).text)
            }
            shadowOf(manager).getViewFor(pinned).performClick()
            val tap = shadowOf(app).nextStartedActivity
            assertEquals(DeepLinkActivity::class.java.name, tap.component!!.className)
            assertEquals("w1", tap.data!!.getQueryParameter(tap.data!!.queryParameterNames.single()))

            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pinned))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("WallpaperWidget"), removed)
        } finally {
            PinWidgetManager.instance.removeListener(listener)
            SessionManager.getInstance().config = null
        }
    }
}
