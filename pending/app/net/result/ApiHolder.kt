package app.net.result

import android.os.Build
import app.rx.calladapter.DebugLogger
import app.rx.calladapter.DeferredCallAdapterFactory
import app.rx.calladapter.NetworkConfig
import app.util.crypto.strings.mask.MaskEncoder
import com.shield.runtime.strings.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rest.RewardAdManager
import rest.converter.json.JsonConverterFactory
import rxbridge.adapter.call.scheduler.IoSchedulerAdapter
import trace.http.HttpTraceInterceptor

/**
 * Holds the lazily created API service and the base URL it talks to.
 */
object ApiHolder {
    init {
        StringDecoder.decode(byteArrayOf(), 85)
    }

    @JvmField
    val baseUrl = MaskEncoder.decode(byteArrayOf(), 141)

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
        builder.callAdapterFactories.add(IoSchedulerAdapter.create(Schedulers.io()))
        builder.converterFactories.add(JsonConverterFactory.create())
        builder.callAdapterFactories.add(DeferredCallAdapterFactory(null))
        builder.build().create(OpenOptions::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 152)
    }

    val service: OpenOptions by serviceLazy
}
