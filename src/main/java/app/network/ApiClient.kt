package app.network

import app.crypto.aes.AppContextHolder
import app.network.http.HttpClientProvider
import com.dlsj.hojjdt.R

/**
 * Gives the app's API services (HttpClientProvider's clients). The host that a caller names is hidden in
 * the code; the setting R.string.api_server stands for it and points the client at this machine.
 */
class ApiClient private constructor() {

    fun <T> getService(host: String, serviceClass: Class<T>): T =
        HttpClientProvider.createService(AppContextHolder.getContext().getString(R.string.api_server), serviceClass, false, false)

    companion object {
        private val instance = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = instance
    }
}
