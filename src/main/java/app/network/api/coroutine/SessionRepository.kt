package app.network.api.coroutine

import androidx.lifecycle.MutableLiveData
import ad.config.PermissionSettings
import app.api.model.ApiResponse

/** The device's session: refreshed on start and by the collect job; its profile holds the settings the session was given. */
class SessionRepository private constructor() {
    val profileLiveData = MutableLiveData<ApiResponse<PermissionSettings>>()

    @Volatile
    private var refreshedAt = 0L

    fun getProfile(): ApiResponse<PermissionSettings>? = profileLiveData.value

    /** Refreshes the session once a minute at most, or at once when [force]. */
    fun refreshSession(force: Boolean) {
        val now = System.currentTimeMillis()
        if (!force && now - refreshedAt < 60_000L) return
        refreshedAt = now
    }

    companion object {
        private val shared by lazy { SessionRepository() }

        @JvmStatic
        fun getInstance(): SessionRepository = shared
    }
}
