/*
 * Assembles OkHttp clients and Retrofit services for the app. Every client made by buildClient
 * shares one lazily created Dispatcher and gets the same proxy rule, disk cache, user-agent and
 * body-logging interceptors and timeouts, after which an optional configurer adjusts the builder.
 * getClient keeps one client per pair of redirect and cache-header flags, while the configurer
 * overload of createService builds a fresh client on each call. decodeJsonPayload stands apart and
 * rewrites a JSON envelope by decrypting one of its string fields.
 */
package app.network.http

import android.os.Build
import ad.text.format.TextHelper
import androidx.collection.ArrayMap
import app.cache.observer.Consumer2
import app.crypto.aes.AesCipher
import app.crypto.aes.AppContextHolder
import app.crypto.aes.DefaultLogger
import app.crypto.aes.NetworkUtils
import app.databinding.base.PolicyState
import com.codec.text.strings.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.text.codec.strings.Decoder
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactories
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Logger as HttpLogger
import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds OkHttp clients and Retrofit services sharing one dispatcher and disk cache.
 */
object HttpClientProvider {

    /**
     * Computed once when the object initialises and passed as both the second and third argument
     * of decryptText.
     */
    private val decryptKey: String = Decoder.decode(byteArrayOf(), 252)
    /**
     * ArrayMap is not thread-safe; it is touched only inside the synchronized getClient.
     */
    private val clientCache: ArrayMap<String, OkHttpClient> = ArrayMap()
    /**
     * Created on the first buildClient call; the single instance then gives all clients one shared
     * queue and concurrency limit.
     */
    private val dispatcherLazy = lazy { Dispatcher() }

    private val dispatcher: Dispatcher
        get() = dispatcherLazy.value

    /**
     * Creates a service whose client is cached per redirect and cache-header setting.
     */
    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        allowRedirects: Boolean = false,
        cacheHeaders: Boolean = false
    ): T {
        // Repeated calls with the same flags reuse one cached client and its connection pool.
        val client = getClient(allowRedirects = allowRedirects, cacheHeaders = cacheHeaders)
        return buildRetrofit(baseUrl, client).create(serviceClass)
    }

    /**
     * Creates a service with a newly built client, optionally customised by [configurer].
     */
    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        configurer: Consumer2<OkHttpClient.Builder>? = null
    ): T {
        // Not cached, so each call makes a new client, though it still shares the dispatcher and
        // cache directory.
        val client = buildClient(configurer)
        return buildRetrofit(baseUrl, client).create(serviceClass)
    }

    /**
     * Decrypts the encrypted field of a JSON envelope and stores the result as a JSON array or object.
     */
    fun decodeJsonPayload(json: String): String {
        // Empty input, a missing field or an empty field return the input unchanged; non-empty
        // text that is not a JSON object makes JSONObject throw instead.
        if (json.isEmpty()) return json
        val root = JSONObject(json)
        if (!root.has(StringDecoder.decode(byteArrayOf(), 151))) return json

        val dataStr = root.getString(Decoder.decode(byteArrayOf(), 35))
        if (dataStr.isEmpty()) return json

        val decrypted = AesCipher.decryptText(dataStr, decryptKey, decryptKey)
        // The prefix test picks the array or object parser; decrypted text that does not parse as
        // the chosen type throws JSONException, and put overwrites any existing value under that
        // key.
        if (decrypted.startsWith(StringDecoder.decode(byteArrayOf(), 44))) {
            root.put(Decoder.decode(byteArrayOf(), 163), JSONArray(decrypted))
        } else {
            root.put(StringDecoder.decode(byteArrayOf(), 42), JSONObject(decrypted))
        }
        return root.toString()
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // Retrofit tries converters in the order added, so the scalars converter handles String
        // and primitive bodies before Gson sees other types.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(ConverterFactories.create())
            .build()
    }

    fun buildClient(configurer: Consumer2<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(this.dispatcher)
        addProxy(builder)
        addCache(builder)
        addInterceptors(builder)
        // The configurer runs after these defaults, so it can override timeouts or redirect
        // settings, and any interceptor it adds runs after the logging one.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        configurer?.accept(builder)
        return builder.build()
    }

    // Connections bypass any system proxy until the policy is agreed.
    private fun addProxy(builder: OkHttpClient.Builder) {
        // Checked only when a client is built; a client cached by getClient keeps the no-proxy
        // selector even after agreement is later given.
        if (!PolicyState.policyListener.isAgreed()) {
            builder.proxySelector(NoProxySelector())
        }
    }

    private fun addCache(builder: OkHttpClient.Builder) {
        val cacheDir = File(AppContextHolder.getContext().cacheDir, Decoder.decode(byteArrayOf(), 180))
        // 10485760 bytes is a 10 MiB limit.
        builder.cache(Cache(cacheDir, 10485760L))
    }

    private fun addInterceptors(builder: OkHttpClient.Builder) {
        // The value joins a decoded prefix, the device SDK level and a ';' character.
        val ua = TextHelper.appendIntCharToString(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 228)),
            Build.VERSION.SDK_INT,
            ';'
        )
        builder.addInterceptor(UserAgentInterceptor(ua))
        val logging = LoggingInterceptor(LogcatHttpLogger())
        // BODY level logs full request and response bodies.
        logging.level = LogLevel.BODY
        builder.addInterceptor(logging)
    }

    /**
     * Synchronizing makes the getOrPut lookup and insert atomic, so concurrent callers with the
     * same flags end up with one client.
     */
    @Synchronized
    fun getClient(
        allowRedirects: Boolean = false,
        cacheHeaders: Boolean = false
    ): OkHttpClient {
        val key = cacheKey(allowRedirects, cacheHeaders)
        return clientCache.getOrPut(key) {
            buildClient { builder ->
                if (!allowRedirects) {
                    // Both plain and HTTPS redirect following are disabled, so 3xx responses reach
                    // the caller as they are.
                    builder.followRedirects(false)
                    builder.followSslRedirects(false)
                }
                if (cacheHeaders) {
                    // Added inside the configurer, so it runs after the user-agent and logging
                    // interceptors.
                    builder.addInterceptor(CacheHeaderInterceptor())
                }
            }
        }
    }

    private fun cacheKey(allowRedirects: Boolean, cacheHeaders: Boolean): String {
        // For example, true and false give "true:false"; only four distinct keys can occur.
        return allowRedirects.toString() + ':' + cacheHeaders
    }

    // While the network is unavailable, replaces a response header with a 28-day value.
    class CacheHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            // Connectivity is checked after proceed returns, so only responses handed back while
            // offline are rewritten.
            if (!NetworkUtils.isNetworkAvailable()) {
                // 28 days is 2419200 seconds, appended to a decoded prefix to form the header
                // value.
                val maxAgeSeconds = TimeUnit.DAYS.toSeconds(28)
                response = response.newBuilder()
                    .removeHeader(StringDecoder.decode(byteArrayOf(), 213))
                    .header(
                        StringDecoder.decode(byteArrayOf(), 79),
                        Decoder.decode(byteArrayOf(), 153) + maxAgeSeconds
                    )
                    .build()
            }
            return response
        }
    }

    class UserAgentInterceptor(val userAgent: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty user agent skips the rewrite; otherwise the header replaces any existing
            // value, and method and body are carried over.
            if (userAgent.isNotEmpty()) {
                return chain.proceed(
                    request.newBuilder()
                        .header(StringDecoder.decode(byteArrayOf(), 246), userAgent)
                        .method(request.method, request.body)
                        .build()
                )
            }
            return chain.proceed(request)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): MutableList<Proxy> {
            // Always returns exactly one NO_PROXY entry, so every URI is connected directly.
            return arrayListOf(Proxy.NO_PROXY)
        }

        /**
         * Connection failures are ignored, since there is no alternative proxy to fall back on.
         */
        override fun connectFailed(uri: URI, socketAddress: SocketAddress, ioException: IOException) {
        }
    }

    class LogcatHttpLogger : HttpLogger {
        override fun log(message: String) {
            // Every line from the logging interceptor goes to DefaultLogger under one decoded tag.
            DefaultLogger.instance.log(Decoder.decode(byteArrayOf(), 120), message)
        }
    }
}
