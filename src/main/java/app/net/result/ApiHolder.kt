/*
 * Builds, on first use, one Retrofit service of type OpenOptions aimed at the base URL read from
 * the app's string resources. The lazy block first assembles an OkHttp client (shared dispatcher,
 * header interceptor, timeouts, body logging, query rewriting), then a Retrofit builder (imported
 * as RewardAdManager) with Rx, Gson and Deferred adapters, and service simply delegates to that
 * lazy.
 */
package app.net.result

import android.os.Build
import app.crypto.aes.AppContextHolder
import com.dlsj.hojjdt.R
import app.network.http.HttpClientProvider.LogcatHttpLogger as DebugLogger
import app.rx.calladapter.AdManager as NetworkConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as DeferredCallAdapterFactory
import app.util.crypto.strings.mask.MaskEncoder
import com.shield.runtime.strings.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor as HttpTraceInterceptor
import retrofit2.Retrofit as RewardAdManager
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as IoSchedulerAdapter
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory

/**
 * Holds the lazily created API service and the base URL it talks to.
 */
object ApiHolder {
    init {
        StringDecoder.decode(byteArrayOf(), 85)
    }

    /** The almanac server: the setting R.string.almanac_server (the address in the code is hidden). */
    @JvmField
    val baseUrl = AppContextHolder.getContext().getString(R.string.almanac_server)

    @JvmField
    val serviceLazy: Lazy<OpenOptions> = lazy {
        val client = OkHttpClient.Builder()
            .dispatcher(NetworkConfig.dispatcherLazy.value)
            .addInterceptor(NetworkConfig.HeaderInterceptor(MaskEncoder.decode(byteArrayOf(), 172) + Build.VERSION.SDK_INT + ';'))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(
                HttpTraceInterceptor(DebugLogger()).apply {
                    level = HttpTraceInterceptor.Level.BODY
                }
            )
            .addInterceptor(QueryParamInterceptor())
            .build()

        val builder = RewardAdManager.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        // Call adapters are tried in the order added, so Rx return types go to the RxJava3
        // factory, which subscribes calls on the io scheduler, before the Deferred factory is
        // consulted.
        builder.addCallAdapterFactory(IoSchedulerAdapter.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(JsonConverterFactory.create())
        builder.addCallAdapterFactory(DeferredCallAdapterFactory())
        // Retrofit rejects a base URL whose path does not end in '/', so a malformed resource
        // value fails here, on the first access to service.
        builder.build().create(OpenOptions::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 152)
    }

    /**
     * The first read runs the lazy block; Kotlin's default lazy is synchronized, so concurrent
     * first readers still build only one client.
     */
    val service: OpenOptions by serviceLazy
}
