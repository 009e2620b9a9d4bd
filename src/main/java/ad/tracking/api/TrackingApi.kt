/*
 * Builds a single Retrofit instance on first use and creates AttributionApi proxies from it. The
 * instance takes its base URL from the tracking_server string resource and its client from
 * HttpClients.getClient(true, false). It decodes JSON with Gson and runs RxJava calls on the io
 * scheduler.
 */
package ad.tracking.api

import app.network.http.HttpClientProvider as HttpClients
import app.crypto.aes.AppContextHolder
import com.dlsj.hojjdt.R
import com.codec.strings.runtime.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as IoSchedulerAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TrackingApi {
    /**
     * The builder runs only on the first trackingService call, so AppContextHolder must hold a
     * context by then.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        val client = HttpClients.getClient(true, false)
        val builder = Retrofit.Builder()
        builder.baseUrl(AppContextHolder.getContext().getString(R.string.tracking_server))
        builder.client(client)
        builder.addCallAdapterFactory(IoSchedulerAdapter.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }
    private val decodedName = StringDecoder.decode(byteArrayOf(), 14)
    private fun retrofit(): Retrofit = retrofitLazy.value
    /**
     * Each call returns a new proxy, but every proxy shares the one lazily built Retrofit.
     */
    fun trackingService(): AttributionApi = retrofit().create(AttributionApi::class.java)
}
