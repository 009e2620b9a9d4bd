package app.cache.livedata

import ad.config.ActionRecord
import app.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * ApiResponse类型令牌
 */
class WrapperTypeToken : TypeReference<ApiResponse<ActionRecord>>()
