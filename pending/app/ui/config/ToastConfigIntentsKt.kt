package app.ui.config

import android.app.Activity
import android.content.Context
import app.activityresult.ViewRequestBuilder
import app.core.text.codec.Decoder
import app.facade2.AppFacade
import app.support.util.logging.core.output.Logger
import com.strings.codec.runtime.StringDecoder

fun openWithConfig(
  context: Context,
  uri: String,
  config: ToastConfig = ToastConfig(),
  onResult: (ViewRequestBuilder) -> Unit = {}
) {
  with(
    AppFacade.parseUri(Decoder.decode(byteArrayOf(), 29)).apply {
      extras.putString(
        StringDecoder.decode(byteArrayOf(), 174),
        uri
      )
      extras.putString(
        StringDecoder.decode(byteArrayOf(), 241),
        config.label
      )
      extras.putInt(
        Decoder.decode(byteArrayOf(), 110),
        config.primaryColor
      )
      extras.putInt(
        StringDecoder.decode(byteArrayOf(), 84),
        config.secondaryColor
      )
      extras.putBoolean(
        Decoder.decode(byteArrayOf(), 242),
        config.enabled
      )
      extras.putBoolean(
        StringDecoder.decode(byteArrayOf(), 253),
        config.visible
      )
      self
    }
  ) {
    onResult(this)
    start(context) { request ->
      Logger.log(
        StringDecoder.decode(byteArrayOf(), 224),
        Decoder.decode(byteArrayOf(), 225) + request.timeout
      )
    }
  }
}

fun Activity.readFromIntent(): ToastConfig {
  val defaults = ToastConfig()
  val extras = intent?.extras
  return ToastConfig(
    label = extras?.getString(StringDecoder.decode(byteArrayOf(), 141)) ?: defaults.label,
    primaryColor = extras?.getInt(Decoder.decode(byteArrayOf(), 35)) ?: defaults.primaryColor,
    secondaryColor = extras?.getInt(StringDecoder.decode(byteArrayOf(), 84)) ?: defaults.secondaryColor,
    message = extras?.getString(Decoder.decode(byteArrayOf(), 167)) ?: defaults.message,
    enabled = extras?.getBoolean(Decoder.decode(byteArrayOf(), 221)) ?: defaults.enabled,
    visible = extras?.getBoolean(StringDecoder.decode(byteArrayOf(), 134)) ?: defaults.visible
  )
}
