/*
 * Builds the API service: the object is a no-argument function, so each call makes a new Retrofit
 * instance with a base URL from a string resource and a client from HttpClientProvider with a
 * logging interceptor added, then returns the generated ApiService.
 */
package app.cache.livedata

import ad.config2.AnnotationFieldNamingStrategy
import app.network.api.ApiService
import app.network.http.HttpClientProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as IoSchedulerAdapter
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactories
import retrofit2.converter.gson.GsonConverterFactory
import app.crypto.aes.AppContextHolder
import com.dlsj.hojjdt.R

object ApiServiceFactory : () -> ApiService {

    private fun addLoggingInterceptor(builder: OkHttpClient.Builder) {
        val loggingInterceptor = LoggingInterceptor()
        builder.addInterceptor(loggingInterceptor)
    }

    /**
     * Retrofit asks call adapter and converter factories in the order they were added, so
     * ApiClient.AdaptedCallAdapterFactory sees each return type before the RxJava3 adapter, whose
     * calls subscribe on Schedulers.io(), and the annotation-aware Gson converter comes before the
     * plain one.
     */
    override fun invoke(): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(AppContextHolder.getContext().getString(R.string.api_server))
            .client(
                HttpClientProvider.buildClient { builder -> addLoggingInterceptor(builder) }
            )
            .addCallAdapterFactory(
                ApiClient.AdaptedCallAdapterFactory
            )
            .addCallAdapterFactory(
                IoSchedulerAdapter.createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson().newBuilder()
                        .setFieldNamingStrategy(AnnotationFieldNamingStrategy())
                        .create()
                )
            )
            .addConverterFactory(ConverterFactories.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }


}
