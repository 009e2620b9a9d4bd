/*
 * Rewrites the URL of requests whose method matches one decoded value and forwards every other
 * request unchanged. For a match it gathers a fixed list of name/value pairs plus the first value
 * of each original query parameter, strips all original parameters, appends one parameter with an
 * empty value, logs the new URL and proceeds with it.
 */
package app.net.result

import app.binding.factory.LogBootstrap
import app.state.Logger2 as AppLogger
import app.util.crypto.strings.mask.MaskEncoder
import com.shield.runtime.strings.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For requests with a matching method, collects a fixed set of extra parameters together with
 * the original query parameters, then rebuilds the URL with the original parameters removed
 * and a single empty parameter appended.
 */
class QueryParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = if (request.method == StringDecoder.decode(byteArrayOf(), 167)) {
            val originalUrl = request.url
            
            // All values are computed eagerly on each call: the timestamp is current epoch
            // milliseconds as a decimal string, and each run block calls
            // LogBootstrap.ensureReady() before yielding an empty string.
            val extraParams = mutableListOf(
                MaskEncoder.decode(byteArrayOf(), 9) to run { LogBootstrap.ensureReady(); "" },
                MaskEncoder.decode(byteArrayOf(), 94) to run { LogBootstrap.ensureReady(); "" },
                MaskEncoder.decode(byteArrayOf(), 33) to StringDecoder.decode(byteArrayOf(), 100),
                MaskEncoder.decode(byteArrayOf(), 56) to System.currentTimeMillis().toString(), 
                MaskEncoder.decode(byteArrayOf(), 203) to run { LogBootstrap.ensureReady(); "" },
                MaskEncoder.decode(byteArrayOf(), 57) to run { LogBootstrap.ensureReady(); "" },
                StringDecoder.decode(byteArrayOf(), 113) to run { LogBootstrap.ensureReady(); "" },
                MaskEncoder.decode(byteArrayOf(), 218) to run { LogBootstrap.ensureReady(); "" }
            )

            val newUrlBuilder = originalUrl.newBuilder()

            // queryParameterNames yields each name once, so for ?a=1&a=2 only a to 1 is collected,
            // then removeAllQueryParameters drops both values.
            originalUrl.queryParameterNames.forEach { name ->
                val value = originalUrl.queryParameterValues(name)[0]
                // A name given without '=' (as in ?flag) has a null value, so nothing is collected
                // for it, but it is still removed.
                if (value != null) {
                    extraParams.add(name to value)
                }
                newUrlBuilder.removeAllQueryParameters(name)
            }

            // With every original parameter removed, the final query holds only this one,
            // serialized as name= with an empty value.
            newUrlBuilder.addQueryParameter(StringDecoder.decode(byteArrayOf(), 181), "")
            AppLogger.logInfo(MaskEncoder.decode(byteArrayOf(), 4) + newUrlBuilder.build().toUrl())

            request.newBuilder()
                .url(newUrlBuilder.build())
                .build()
        } else if (request.method == MaskEncoder.decode(byteArrayOf(), 157)) {
            // Both remaining branches forward the original request untouched.
            request
        } else {
            request
        }

        // The response from the rest of the chain is returned as is.
        return chain.proceed(newRequest)
    }
}
