package app.cache.livedata

import app.network.api.ApiService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Holds the app's API service; its call adapter lets the service's calls answer as Deferred. */
class ApiClient {
    val service: ApiService by lazy { ApiServiceFactory() }

    object AdaptedCallAdapterFactory : CallAdapter.Factory() {
        private val factory = CoroutineCallAdapterFactory()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
            factory.get(returnType, annotations, retrofit)
    }
}
