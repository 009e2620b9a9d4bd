package app.cache.livedata

import ad.config.PermissionSettings
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * ApiResponse<PermissionSettings>类型令牌
 */
class FlowTypeToken : TypeReference<ApiResponse<PermissionSettings>>()
