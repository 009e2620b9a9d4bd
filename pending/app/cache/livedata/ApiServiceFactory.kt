package app.cache.livedata

import ad.config2.AnnotationFieldNamingStrategy
import app.network.api.ApiService
import app.network.http.HttpClientProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import rest.Retrofit
import adapter.rx.call.factory.IoSchedulerAdapter
import app.network.http.interceptor.LoggingInterceptor
import app.network.http.converter.ConverterFactories
import rest.converter.gson.GsonConverterFactory

object ApiServiceFactory : () -> ApiService {

    private fun addLoggingInterceptor(builder: OkHttpClient.Builder) {
        val loggingInterceptor = LoggingInterceptor()
        builder.addInterceptor(loggingInterceptor)
    }

    override fun invoke(): ApiService {
        val retrofit = Retrofit.Builder()
            .client(
                HttpClientProvider.buildClient { builder -> addLoggingInterceptor(builder) }
            )
            .addCallAdapterFactory(
                ApiClient.AdaptedCallAdapterFactory
            )
            .addCallAdapterFactory(
                IoSchedulerAdapter.create(Schedulers.io())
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
