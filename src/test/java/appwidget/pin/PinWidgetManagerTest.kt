package appwidget.pin

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import app.widget.AppWidgetBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinWidgetManagerTest {
    class WeatherWidget : AppWidgetBase() {
        override fun getCacheKey() = "weather"
        override fun createRemoteViews(context: Context) = RemoteViews(context.packageName, android.R.layout.simple_list_item_1)
        override fun createUpdateIntent(context: Context): PendingIntent? = null
    }

    class Events : PinWidgetManager.PinListener {
        val seen = mutableListOf<String>()
        override fun onSuccess(key: String) { seen.add("success:$key") }
        override fun onFailure(key: String) { seen.add("failure:$key") }
        override fun onError(message: String) { seen.add("error:$message") }
        override fun onInfo(message: String) { seen.add("info:$message") }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    @Test
    fun asksTheLauncherToPinAWidgetOnlyWhereItCan() {
        widgets.setRequestPinAppWidgetSupported(true)
        assertTrue(PinWidgetManager.instance.requestPin(context, WeatherWidget()))
        widgets.setRequestPinAppWidgetSupported(false)
        assertFalse(PinWidgetManager.instance.requestPin(context, WeatherWidget()))
    }

    @Test
    fun aPlacedWidgetReportsItsLifeToTheListeners() {
        val events = Events()
        PinWidgetManager.instance.addListener(events)
        try {
            val widget = WeatherWidget()
            // Placing it enables and updates the provider
            widgets.createWidget(WeatherWidget::class.java, android.R.layout.simple_list_item_1)
            // Already on the home screen: no second pin request
            widgets.setRequestPinAppWidgetSupported(true)
            assertFalse(PinWidgetManager.instance.requestPin(context, widget))
            widget.onDeleted(context, intArrayOf(1))
            assertEquals(listOf("success:weather", "info:weather", "success:weather", "failure:weather"), events.seen)
        } finally {
            PinWidgetManager.instance.removeListener(events)
        }
    }
}
