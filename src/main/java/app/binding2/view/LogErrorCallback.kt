/*
 * Singleton result callback that logs a decoded text prefix joined with the result's timeout value
 * through Logger2.
 */
package app.binding2.view

import app.activityresult.ResultCallback
import app.activityresult.ViewRequestBuilder
import app.security.text.cipher.runtime.TextDecoder
import app.log.Logger2

object LogErrorCallback: ResultCallback {
  override fun onResult(result: ViewRequestBuilder) {
    Logger2.log(TextDecoder.decode(byteArrayOf(), 36) + result.timeout);
  }
}
