package app.network.api.coroutine

import ad.config.ActionRecord
import ad.config.AdStrategy
import ad.config.AsyncResult as SdkConfig
import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.api.model.TypedMessage

/** The app's remote config calls as coroutines: fetched, bundled, cached and saved forms. */
interface SuspendApiService {
    suspend fun getDsrCounter(): ApiResponse<PermissionSettings>
    suspend fun getAppConfig(): ApiResponse<SdkConfig>
    suspend fun getActiveStatus(): ApiResponse<ActionRecord>
    suspend fun getLocalAppConfig(): ApiResponse<SdkConfig>
    suspend fun getEventUp(): ApiResponse<AdStrategy>
    fun getCachedTimestamp(): Long
    suspend fun getCachedAppConfig(): ApiResponse<SdkConfig>
    suspend fun getCachedDsrCounter(): ApiResponse<PermissionSettings>
    suspend fun getCachedActiveStatus(): ApiResponse<ActionRecord>
    suspend fun getSavedActiveStatus(): ApiResponse<ActionRecord>
    suspend fun getSavedEventUp(): ApiResponse<AdStrategy>
    suspend fun getAppVersions(): ApiResponse<List<TypedMessage>>
    suspend fun getSavedAppConfig(): ApiResponse<AdStrategy>
    suspend fun saveCachedValue(response: ApiResponse<AdStrategy>): Boolean
    suspend fun saveCachedRecord(response: ApiResponse<SdkConfig>): Boolean
    suspend fun checkCachedValue(response: ApiResponse<ActionRecord>): Boolean
    suspend fun saveCachedList(response: ApiResponse<PermissionSettings>): Boolean
    suspend fun getEventUpResult(paramsList: List<Any>): ApiResponse<Any>
}
