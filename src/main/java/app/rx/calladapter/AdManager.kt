/*
 * Holds one OkHttp Dispatcher, created on first access of dispatcherLazy and shared afterwards,
 * and an interceptor that adds a request header when a value is configured.
 */
package app.rx.calladapter

import androidx.collection.ArrayMap
import app.security.text.cipher.runtime.TextDecoder
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response

object AdManager {
  private val tag = TextDecoder.decode(byteArrayOf(), 162)
  private val cache = ArrayMap<String, Any>()

  @JvmField
  val dispatcherLazy: Lazy<Dispatcher> = lazy {
    Dispatcher()
  }

  class HeaderInterceptor(@JvmField val headerValue: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      // An empty headerValue passes the original request through; otherwise header() replaces any
      // existing value of that name before proceeding.
      return if (headerValue.isNotEmpty()) {
        chain.proceed(
          request.newBuilder()
            .header(TextDecoder.decode(byteArrayOf(), 199), headerValue)
            .method(request.method, request.body).build()
        )
      } else chain.proceed(request)
    }
  }
}
