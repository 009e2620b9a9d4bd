package app.cache.livedata

import ad.config.PermissionSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.api.model.ApiResponse
import kotlinx.coroutines.flow.first

/**
 * LiveData扩展函数：转换为Flow并获取第一个值
 */
suspend fun LiveData<ApiResponse<PermissionSettings>>.LiveDataFirstValue(): ApiResponse<PermissionSettings> {
    return this.asFlow().first()
}
