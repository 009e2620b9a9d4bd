package app.remote.config

import app.cache.livedata.ApiClientImpl
import app.network.api.coroutine.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's own remote settings: the params of the app config that ApiClientImpl fetches from the
 * app's server (R.string.api_server), or from the app's assets when the server gives none; requestConfig refreshes
 * them and answers the response code.
 */
class RemoteConfig private constructor() {
    @Volatile
    private var params: Map<String, String> = emptyMap()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun requestConfig(callback: (Int) -> Unit) {
        scope.launch {
            val api = ApiClientImpl()
            // the server down or answering no config: the config bundled with the app
            val response = api.getAppConfig().takeIf { it.data != null } ?: api.getLocalAppConfig()
            response.data?.params?.let { params = it }
            response.data?.let { SessionRepository.getInstance().getConfigHolder().postValue(it) }
            withContext(Dispatchers.Main) { callback(response.code) }
        }
    }

    fun getValue(key: String): String = params[key] ?: ""

    fun getParams(): Map<String, String> = params

    fun getConfigString(key: String): String = getValue(key)

    fun getDefaultUrl(): String = getValue(KEY_DEFAULT_URL)

    fun getInterval(): Int = getValue(KEY_INTERVAL).toIntOrNull() ?: 0

    companion object {
        private const val KEY_DEFAULT_URL = "default_url"
        private const val KEY_INTERVAL = "interval"
        private val shared by lazy { RemoteConfig() }

        @JvmStatic
        fun getInstance(): RemoteConfig = shared
    }
}
