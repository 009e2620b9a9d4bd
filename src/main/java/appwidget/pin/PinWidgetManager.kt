/*
 * Asks the launcher to pin one of the app's widgets and relays pinning events to registered
 * listeners. One shared instance holds a listener list that both pinWidget and the inner
 * ListenerBroadcaster walk, so listeners hear about widgets that are already placed and about
 * events sent through getBroadcaster. initialize must run before getContext, which otherwise fails
 * on the null context. pinWidget finds the widget's provider component and stops early when
 * instances already exist. Only on Android O or later, with launcher support, does it send a pin
 * request with RemoteViews and an optional callback.
 */
package appwidget.pin

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import appwidget.log.internal.output.printer.console.Logger
import app.widget.AppWidgetBase
import appwidget.text.codec.core.util.TextDecoder
import com.app.common.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton that asks the launcher to pin app widgets and relays pinning events
 * (success, failure, error, info) to every registered [PinWidgetManager.PinListener].
 */
class PinWidgetManager {
  companion object {
    private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 67)
    /**
     * Built eagerly when the companion loads, so instance always refers to this one object.
     */
    private val INSTANCE = PinWidgetManager()

    @JvmStatic val instance: PinWidgetManager = INSTANCE
  }

  /**
   * Lets only the first initialize call store a context; later calls log a warning and return.
   */
  private val initialized = AtomicBoolean(false)
  private val broadcaster = ListenerBroadcaster()
  private val listeners = ArrayList<PinListener>()
  // Request codes for the pin callback PendingIntents, incremented per request
  private var requestCode = 10086

  private var appContext: Context? = null

  fun getBroadcaster(): ListenerBroadcaster = broadcaster

  fun addListener(listener: PinListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: PinListener) {
    listeners.remove(listener)
  }

  /**
   * Post-increment: the first call returns 10086 and the next returns 10087, so each callback
   * PendingIntent gets its own request code.
   */
  fun nextRequestCode(): Int = this.requestCode++

  fun getContext(): Context = appContext!!

  /**
   * Same as pinWidget with a null intent, so no success callback is created.
   */
  fun requestPin(
      context: Context,
      appWidget: AppWidgetBase,
  ): Boolean = pinWidget(context, appWidget, null)

  fun initialize(context: Context) {
    if (!initialized.compareAndSet(false, true)) {
      Logger.warn(StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 5))
      return
    }
    // Keeps an Application as it is; any other context is replaced by its application context, so
    // no Activity is held.
    appContext = if (context !is Application) context.applicationContext else context
  }

  fun pinWidget(
      context: Context,
      appWidget: AppWidgetBase,
      intent: Intent?,
  ): Boolean {
    try {
      val mAppWidgetHostManager = AppWidgetManager.getInstance(context)
      val mProvider = ComponentName(context, appWidget::class.java)
      val appWidgetIds = mAppWidgetHostManager.getAppWidgetIds(mProvider)
      // An existing instance counts as success for listeners, yet false is returned because no new
      // request is made.
      if (appWidgetIds.isNotEmpty()) {
        for (listener in listeners) {
          listener.onSuccess(appWidget.getCacheKey())
        }
        Logger.error(StringDecoder.decode(byteArrayOf(), 159), TextDecoder.decode(byteArrayOf(), 5))
        return false
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val pinned = mAppWidgetHostManager.isRequestPinAppWidgetSupported
        if (pinned) {
          val extras = Bundle()
          val values = appWidget.createRemoteViews(context)
          // Puts the widget's RemoteViews into the request extras under a decoded key.
          extras.putParcelable(TextDecoder.decode(byteArrayOf(), 39), values)
          val packageManager = context.packageManager
          var successCallback: PendingIntent? = null
          val flags: Int =
              PendingIntent.FLAG_UPDATE_CURRENT or
                  PendingIntent.FLAG_IMMUTABLE
          // With no caller intent, successCallback stays null and the pin request carries no
          // callback.
          if (intent != null) {
            successCallback = PendingIntent.getActivity(context, nextRequestCode(), intent, flags)
          }
          val result = mAppWidgetHostManager.requestPinAppWidget(mProvider, extras, successCallback)
          Logger.info(
              TextDecoder.decode(byteArrayOf(), 233),
              "${StringDecoder.decode(byteArrayOf(), 97)}$result")
          // Returns true once the request is sent, whatever requestPinAppWidget returned; that
          // result is only logged.
          return true
        } else {
          Logger.error(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 12))
          return false
        }
      }
    } catch (t: Throwable) {
      Logger.error(
          TextDecoder.decode(byteArrayOf(), 73),
          "${TextDecoder.decode(byteArrayOf(), 184)}${t.message}]")
      // Any throwable, including one from createRemoteViews or PendingIntent creation, is logged
      // with its message and becomes false.
      return false
    }
    // Reached below Android O, where pin requests are not available.
    return false
  }

  /**
   * Being inner, it reads the outer listeners list; each callback forwards to every listener in
   * order, then logs the key or message.
   */
  open inner class ListenerBroadcaster : PinListener {
    override fun onSuccess(key: String) {
      for (listener in listeners) {
        listener.onSuccess(key)
      }
      Logger.info(
          StringDecoder.decode(byteArrayOf(), 249),
          "${TextDecoder.decode(byteArrayOf(), 153)}$key]")
    }

    override fun onFailure(key: String) {
      for (listener in listeners) {
        listener.onFailure(key)
      }
      Logger.info(
          StringDecoder.decode(byteArrayOf(), 115),
          "${StringDecoder.decode(byteArrayOf(), 236)}$key]")
    }

    override fun onError(message: String) {
      for (listener in listeners) {
        listener.onError(message)
      }
      Logger.info(
          TextDecoder.decode(byteArrayOf(), 44),
          "${TextDecoder.decode(byteArrayOf(), 56)}$message]")
    }

    override fun onInfo(message: String) {
      for (listener in listeners) {
        listener.onInfo(message)
      }
      Logger.info(
          StringDecoder.decode(byteArrayOf(), 182),
          "${TextDecoder.decode(byteArrayOf(), 117)}$message]")
    }
  }

  interface PinListener {
    fun onSuccess(key: String)

    fun onFailure(key: String)

    fun onError(message: String)

    fun onInfo(message: String)
  }
}
