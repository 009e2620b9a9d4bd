package app.network.api.coroutine

import androidx.lifecycle.MutableLiveData
import ad.config.AsyncResult as SdkConfig
import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.cache.livedata.ApiClientImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The device's session: refreshed on start and by the collect job; its profile holds the settings the session was given. */
class SessionRepository private constructor() {
    val profileLiveData = MutableLiveData<ApiResponse<PermissionSettings>>()

    private val api: SuspendApiService by lazy { ApiClientImpl() }

    @Volatile
    private var refreshedAt = 0L

    private val configHolder = MutableLiveData<SdkConfig>()

    fun getProfile(): ApiResponse<PermissionSettings>? = profileLiveData.value

    /** The app config as the server last sent it (RemoteConfig.requestConfig hands it here). */
    fun getConfigHolder(): MutableLiveData<SdkConfig> = configHolder

    /** The settings the session was given, or null before the first answer. */
    fun settings(): PermissionSettings? = getProfile()?.data

    /**
     * Refreshes the session once a minute at most, or at once when [force]: the settings are fetched from the
     * app's server and, when it answers, cached and handed to the profile.
     */
    fun refreshSession(force: Boolean) {
        val now = System.currentTimeMillis()
        if (!force && now - refreshedAt < 60_000L) return
        refreshedAt = now
        GlobalScope.launch(Dispatchers.IO) {
            val response = api.getDsrCounter()
            if (response.isSuccess) {
                api.saveCachedList(response)
                profileLiveData.postValue(response)
            }
        }
    }

    companion object {
        private val shared by lazy { SessionRepository() }

        @JvmStatic
        fun getInstance(): SessionRepository = shared

        fun current(): SessionRepository = shared
    }
}
