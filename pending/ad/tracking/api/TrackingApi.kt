package ad.tracking.api

import app.net.client.HttpClients
import com.codec.strings.runtime.StringDecoder
import com.strings.crypto.runtime.StringDecryptor
import io.reactivex.rxjava3.schedulers.Schedulers
import reactive.retrofit.adapter.factory.IoSchedulerAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TrackingApi {
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        val client = HttpClients.getClient(true, false)
        val builder = Retrofit.Builder()
        builder.baseUrl(StringDecryptor.decrypt(byteArrayOf(), 66))
        builder.client(client)
        builder.addCallAdapterFactory(IoSchedulerAdapter.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }
    private val decodedName = StringDecoder.decode(byteArrayOf(), 14)
    private fun retrofit(): Retrofit = retrofitLazy.value
    fun trackingService(): AttributionApi = retrofit().create(AttributionApi::class.java)
}
