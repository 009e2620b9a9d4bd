/*
 * Passes a ToastConfig through an Android Intent. openWithConfig parses a fixed URI through
 * AppFacade, puts the uri and five config fields into the request's bundle, and starts the
 * request. It logs the returned request's timeout, then hands the request to onResult.
 * Activity.readFromIntent builds a ToastConfig from the launching intent's extras and falls back
 * to the default for each field that is absent.
 */
package app.ui.config

import android.app.Activity
import android.content.Context
import app.activityresult.ViewRequestBuilder
import app.core.text.codec.Decoder
import app.facade2.AppFacade
import app.utils.logging.core.output.console.Logger
import com.strings.codec.runtime.StringDecoder

fun openWithConfig(
  context: Context,
  uri: String,
  config: ToastConfig = ToastConfig(),
  onResult: (ViewRequestBuilder) -> Unit = {}
) {
  with(
    AppFacade.parseUri(Decoder.decode(byteArrayOf(), 29)).apply {
      bundle.putString(
        StringDecoder.decode(byteArrayOf(), 174),
        uri
      )
      bundle.putString(
        StringDecoder.decode(byteArrayOf(), 241),
        config.label
      )
      bundle.putInt(
        Decoder.decode(byteArrayOf(), 110),
        config.primaryColor
      )
      bundle.putInt(
        StringDecoder.decode(byteArrayOf(), 84),
        config.secondaryColor
      )
      bundle.putBoolean(
        Decoder.decode(byteArrayOf(), 242),
        config.enabled
      )
      bundle.putBoolean(
        StringDecoder.decode(byteArrayOf(), 253),
        config.visible
      )
      self
    }
  ) {
    // The start callback logs the request's timeout, then forwards the request to onResult; the
    // default onResult does nothing.
    start(context) { request ->
      Logger.log(
        StringDecoder.decode(byteArrayOf(), 224),
        Decoder.decode(byteArrayOf(), 225) + request.timeout
      )
      onResult(request)
    }
  }
}

fun Activity.readFromIntent(): ToastConfig {
  val defaults = ToastConfig()
  // When the intent or its extras are null, every field takes its default through the elvis
  // fallbacks, so the result equals ToastConfig().
  val extras = intent?.extras
  return ToastConfig(
    label = extras?.getString(StringDecoder.decode(byteArrayOf(), 141)) ?: defaults.label,
    primaryColor = extras?.getInt(Decoder.decode(byteArrayOf(), 35), defaults.primaryColor) ?: defaults.primaryColor,
    secondaryColor = extras?.getInt(StringDecoder.decode(byteArrayOf(), 84), defaults.secondaryColor) ?: defaults.secondaryColor,
    message = extras?.getString(Decoder.decode(byteArrayOf(), 167)) ?: defaults.message,
    enabled = extras?.getBoolean(Decoder.decode(byteArrayOf(), 221), defaults.enabled) ?: defaults.enabled,
    visible = extras?.getBoolean(StringDecoder.decode(byteArrayOf(), 134), defaults.visible) ?: defaults.visible
  )
}
