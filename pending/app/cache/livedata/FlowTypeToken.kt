package app.cache.livedata

import ad.config.PermissionSettings
import app.api.model.ApiResponse
import app.reflect.TypeReference

/**
 * ApiResponse<PermissionSettings>类型令牌
 */
class FlowTypeToken : TypeReference<ApiResponse<PermissionSettings>>()
